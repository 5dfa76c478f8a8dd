package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class xg9K5ioCBgWZgQFQwujuI extends Value {
}
