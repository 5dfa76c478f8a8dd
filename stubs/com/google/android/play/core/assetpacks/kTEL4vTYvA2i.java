package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class kTEL4vTYvA2i extends Factory<xHsSHqAwThW6> {
  kTEL4vTYvA2i(Object... p) {
    super(xHsSHqAwThW6::new, p);
  }
}
