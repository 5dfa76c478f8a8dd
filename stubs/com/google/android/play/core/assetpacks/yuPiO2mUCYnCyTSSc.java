package com.google.android.play.core.assetpacks;

import android.content.Context;

// Play Core module stand-in: holds the Context.
final class yuPiO2mUCYnCyTSSc {
  final Context context;

  yuPiO2mUCYnCyTSSc(Context context) {
    this.context = context;
  }
}
