package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class xatTG1Vmv1snc extends Value {
}
