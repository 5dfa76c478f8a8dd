package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class j9Zj2swUxfIFiCFtGmGse3PtmuM9S extends Value {
}
