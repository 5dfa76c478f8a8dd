package com.google.android.play.core.assetpacks;

// Play Core factory stand-in.
final class irdbAAkjci3gErDaLN1wB3Gdi extends Factory<AWpcAFhuzgmtg23KBpq4mBaOaErkq> {
  irdbAAkjci3gErDaLN1wB3Gdi(Object... p) {
    super(AWpcAFhuzgmtg23KBpq4mBaOaErkq::new, p);
  }
}
