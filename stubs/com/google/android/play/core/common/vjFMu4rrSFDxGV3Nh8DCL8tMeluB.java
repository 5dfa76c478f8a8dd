package com.google.android.play.core.common;

import com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO;

// Stand-in for Play Core's common factory.
public final class vjFMu4rrSFDxGV3Nh8DCL8tMeluB {
  public static xAwJy6pzJ1ptmPHpO<cYLXYiQGpgOitR0> mrmNB15F79oeiqV8FtoMMOXdvKIas() {
    return cYLXYiQGpgOitR0::new;
  }
}
