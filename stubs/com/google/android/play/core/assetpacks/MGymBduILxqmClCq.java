package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class MGymBduILxqmClCq extends Factory<xg9K5ioCBgWZgQFQwujuI> {
  MGymBduILxqmClCq(Object... p) {
    super(xg9K5ioCBgWZgQFQwujuI::new, p);
  }
}
