package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class MCjw1mEdQnrUcAJTCjYxG extends Value {
}
