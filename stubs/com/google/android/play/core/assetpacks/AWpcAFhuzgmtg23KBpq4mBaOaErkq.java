package com.google.android.play.core.assetpacks;

// Play Core value stand-in.
final class AWpcAFhuzgmtg23KBpq4mBaOaErkq extends Value {
}
