package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class bYiHsKIsO2rbQjIQTayJ extends Value {
}
