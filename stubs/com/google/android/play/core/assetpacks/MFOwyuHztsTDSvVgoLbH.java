package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class MFOwyuHztsTDSvVgoLbH extends Value {
}
