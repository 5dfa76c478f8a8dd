package com.google.android.play.core.assetpacks;

// Play Core singleton factory stand-in.
final class B3gRptHs024d2QKfxrxlIWpKtj2f {
  static final com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO<java.util.concurrent.Executor> mrmNB15F79oeiqV8FtoMMOXdvKIas = java.util.concurrent.Executors::newSingleThreadExecutor;
}
