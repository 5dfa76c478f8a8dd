package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class tQBJKZ30S2d0nry extends Factory<cCsPFy2zsAePWyT5RnWdyinPON> {
  tQBJKZ30S2d0nry(Object... p) {
    super(cCsPFy2zsAePWyT5RnWdyinPON::new, p);
  }
}
