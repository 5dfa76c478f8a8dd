package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class v1hXiatWgTDEHIC7ZSq extends Factory<j9Zj2swUxfIFiCFtGmGse3PtmuM9S> {
  v1hXiatWgTDEHIC7ZSq(Object... p) {
    super(j9Zj2swUxfIFiCFtGmGse3PtmuM9S::new, p);
  }
}
