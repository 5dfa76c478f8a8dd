package com.google.android.play.core.internal;

import dagger.internal.DelegateFactory;

// Stand-in for Play Core's placeholder provider, bound later: hands on to dagger's DelegateFactory.
public final class akAwuLg1qbdE6nCBNLUMBBH<T> implements xAwJy6pzJ1ptmPHpO<T> {
  private final DelegateFactory<T> delegate = new DelegateFactory<>();

  public T LRoF8Pzs5b3l6DO() {
    return delegate.get();
  }

  public static <T> void mrmNB15F79oeiqV8FtoMMOXdvKIas(xAwJy6pzJ1ptmPHpO<T> placeholder, xAwJy6pzJ1ptmPHpO<T> provider) {
    DelegateFactory.setDelegate(((akAwuLg1qbdE6nCBNLUMBBH<T>) placeholder).delegate, provider::LRoF8Pzs5b3l6DO);
  }
}
