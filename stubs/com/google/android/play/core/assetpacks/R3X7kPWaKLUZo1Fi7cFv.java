package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class R3X7kPWaKLUZo1Fi7cFv extends Value {
}
