package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class v1au9nLmvHEBO1UXNa extends Factory<Pzk6VmIrfUuxYD3pN1> {
  v1au9nLmvHEBO1UXNa(Object... p) {
    super(Pzk6VmIrfUuxYD3pN1::new, p);
  }
}
