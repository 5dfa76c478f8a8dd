package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class pSPlGe7e91OlwKWuQHp extends Factory<bYiHsKIsO2rbQjIQTayJ> {
  pSPlGe7e91OlwKWuQHp(Object... p) {
    super(bYiHsKIsO2rbQjIQTayJ::new, p);
  }
}
