package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class WDGA9C4ZhwI extends Value {
}
