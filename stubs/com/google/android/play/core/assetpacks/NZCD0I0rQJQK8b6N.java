package com.google.android.play.core.assetpacks;

// Play Core singleton factory stand-in.
final class NZCD0I0rQJQK8b6N {
  static final com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<xatTG1Vmv1snc> mrmNB15F79oeiqV8FtoMMOXdvKIas = xatTG1Vmv1snc::new;
}
