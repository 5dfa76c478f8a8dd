package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class jMZjsqn71KQuJnnV2O8lP extends Factory<MCjw1mEdQnrUcAJTCjYxG> {
  jMZjsqn71KQuJnnV2O8lP(Object... p) {
    super(MCjw1mEdQnrUcAJTCjYxG::new, p);
  }
}
