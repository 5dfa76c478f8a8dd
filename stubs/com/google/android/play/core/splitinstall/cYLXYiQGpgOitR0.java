package com.google.android.play.core.splitinstall;

import android.content.Context;
import com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO;

// Stand-in for Play Core's split-install factory.
public final class cYLXYiQGpgOitR0 {
  public static xAwJy6pzJ1ptmPHpO<JLOFkjOEyVOGegK75YZ7mfznjFNFY> mrmNB15F79oeiqV8FtoMMOXdvKIas(xAwJy6pzJ1ptmPHpO<Context> context) {
    return () -> new JLOFkjOEyVOGegK75YZ7mfznjFNFY(context);
  }
}
