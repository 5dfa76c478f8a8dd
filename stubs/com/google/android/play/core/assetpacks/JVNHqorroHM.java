package com.google.android.play.core.assetpacks;

import android.content.Context;
import com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO;

// Play Core stand-in: gives the module's Context.
final class JVNHqorroHM implements xAwJy6pzJ1ptmPHpO<Context> {
  private final yuPiO2mUCYnCyTSSc module;

  JVNHqorroHM(yuPiO2mUCYnCyTSSc module) {
    this.module = module;
  }

  public Context LRoF8Pzs5b3l6DO() {
    return lMZsoL1Od45zQy0moGtxwW(module);
  }

  static Context lMZsoL1Od45zQy0moGtxwW(yuPiO2mUCYnCyTSSc module) {
    return module.context;
  }
}
