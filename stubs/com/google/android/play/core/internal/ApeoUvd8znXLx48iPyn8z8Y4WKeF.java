package com.google.android.play.core.internal;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// Stand-in for Play Core's memoizing provider: hands on to dagger's DoubleCheck.
public final class ApeoUvd8znXLx48iPyn8z8Y4WKeF {
  public static <T> xAwJy6pzJ1ptmPHpO<T> mrmNB15F79oeiqV8FtoMMOXdvKIas(xAwJy6pzJ1ptmPHpO<T> provider) {
    Provider<T> plain = provider::LRoF8Pzs5b3l6DO;
    return DoubleCheck.provider(plain)::get;
  }
}
