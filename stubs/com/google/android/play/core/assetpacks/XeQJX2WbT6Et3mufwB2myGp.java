package com.google.android.play.core.assetpacks;

// Play Core singleton factory stand-in.
final class XeQJX2WbT6Et3mufwB2myGp {
  static final com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<java.util.concurrent.Executor> mrmNB15F79oeiqV8FtoMMOXdvKIas = () -> Runnable::run;
}
