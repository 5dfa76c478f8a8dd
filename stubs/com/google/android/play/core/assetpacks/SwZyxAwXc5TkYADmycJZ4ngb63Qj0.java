package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class SwZyxAwXc5TkYADmycJZ4ngb63Qj0 extends Factory<fWwKPhIJPc8GluD9jX> {
  SwZyxAwXc5TkYADmycJZ4ngb63Qj0(Object... p) {
    super(fWwKPhIJPc8GluD9jX::new, p);
  }
}
