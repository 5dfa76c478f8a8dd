package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class zZjZwnIkYuxaaa extends Factory<uWMUN29INiGTz1MaLFk0O> {
  zZjZwnIkYuxaaa(Object... p) {
    super(uWMUN29INiGTz1MaLFk0O::new, p);
  }
}
