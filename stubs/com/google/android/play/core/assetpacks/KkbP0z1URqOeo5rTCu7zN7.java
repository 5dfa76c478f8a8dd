package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class KkbP0z1URqOeo5rTCu7zN7 extends Factory<ZTTkwGYKbv> {
  KkbP0z1URqOeo5rTCu7zN7(Object... p) {
    super(ZTTkwGYKbv::new, p);
  }
}
