package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class cCsPFy2zsAePWyT5RnWdyinPON extends Value {
}
