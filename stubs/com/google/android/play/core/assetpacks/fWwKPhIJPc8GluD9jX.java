package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class fWwKPhIJPc8GluD9jX extends Value {
}
