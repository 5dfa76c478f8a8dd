package com.google.android.play.core.assetpacks;

// Base of the Play Core value stand-ins: keeps the providers its factory hands over.
class Value {
  Object[] deps;
}
