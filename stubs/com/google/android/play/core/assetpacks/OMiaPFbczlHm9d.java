package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class OMiaPFbczlHm9d extends Factory<Value> {
  OMiaPFbczlHm9d(Object... p) {
    super(Value::new, p);
  }
}
