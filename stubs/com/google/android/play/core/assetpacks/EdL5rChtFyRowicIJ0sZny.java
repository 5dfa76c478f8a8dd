package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class EdL5rChtFyRowicIJ0sZny extends Value {
}
