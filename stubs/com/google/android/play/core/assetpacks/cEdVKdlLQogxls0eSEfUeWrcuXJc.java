package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class cEdVKdlLQogxls0eSEfUeWrcuXJc extends Factory<R3X7kPWaKLUZo1Fi7cFv> {
  cEdVKdlLQogxls0eSEfUeWrcuXJc(Object... p) {
    super(R3X7kPWaKLUZo1Fi7cFv::new, p);
  }
}
