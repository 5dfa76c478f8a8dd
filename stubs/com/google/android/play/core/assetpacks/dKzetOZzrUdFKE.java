package com.google.android.play.core.assetpacks;

import android.content.Context;
import com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO;

// Play Core factory stand-in: gives the package name.
final class dKzetOZzrUdFKE implements xAwJy6pzJ1ptmPHpO<String> {
  private final xAwJy6pzJ1ptmPHpO<Context> context;

  dKzetOZzrUdFKE(xAwJy6pzJ1ptmPHpO<Context> context) {
    this.context = context;
  }

  public String LRoF8Pzs5b3l6DO() {
    return context.LRoF8Pzs5b3l6DO().getPackageName();
  }
}
