package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class BEoNTmT7AMAP extends Factory<MFOwyuHztsTDSvVgoLbH> {
  BEoNTmT7AMAP(Object... p) {
    super(MFOwyuHztsTDSvVgoLbH::new, p);
  }
}
