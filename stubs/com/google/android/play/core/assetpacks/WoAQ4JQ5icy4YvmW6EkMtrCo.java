package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class WoAQ4JQ5icy4YvmW6EkMtrCo extends Value {
}
