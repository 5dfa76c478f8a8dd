package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class HIfYQ9hGYZ9qW40ql3J2lZ extends Value {
}
