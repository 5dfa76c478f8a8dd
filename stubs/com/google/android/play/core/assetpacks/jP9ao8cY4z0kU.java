package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class jP9ao8cY4z0kU extends Factory<EdL5rChtFyRowicIJ0sZny> {
  jP9ao8cY4z0kU(Object... p) {
    super(EdL5rChtFyRowicIJ0sZny::new, p);
  }
}
