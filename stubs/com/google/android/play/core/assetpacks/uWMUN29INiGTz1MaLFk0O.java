package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class uWMUN29INiGTz1MaLFk0O extends Value {
}
