package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class tYNJXqrMVWPxtG extends Factory<WDGA9C4ZhwI> {
  tYNJXqrMVWPxtG(Object... p) {
    super(WDGA9C4ZhwI::new, p);
  }
}
