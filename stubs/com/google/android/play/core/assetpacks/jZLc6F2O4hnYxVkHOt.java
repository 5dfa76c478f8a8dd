package com.google.android.play.core.assetpacks;

// Play Core singleton factory stand-in.
final class jZLc6F2O4hnYxVkHOt {
  static final com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<HIfYQ9hGYZ9qW40ql3J2lZ> mrmNB15F79oeiqV8FtoMMOXdvKIas = HIfYQ9hGYZ9qW40ql3J2lZ::new;
}
