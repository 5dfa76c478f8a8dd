package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class BZ1JOiZevrG extends Factory<WoAQ4JQ5icy4YvmW6EkMtrCo> {
  BZ1JOiZevrG(Object... p) {
    super(WoAQ4JQ5icy4YvmW6EkMtrCo::new, p);
  }
}
