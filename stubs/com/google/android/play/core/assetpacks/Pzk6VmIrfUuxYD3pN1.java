package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class Pzk6VmIrfUuxYD3pN1 extends Value {
}
