package com.google.android.play.core.assetpacks;

import com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO;
import java.util.function.Supplier;

// Base of the Play Core factory stand-ins: each get builds a value holding the kept providers.
abstract class Factory<T extends Value> implements xAwJy6pzJ1ptmPHpO<T> {
  private final Supplier<T> make;
  private final Object[] providers;

  Factory(Supplier<T> make, Object[] providers) {
    this.make = make;
    this.providers = providers;
  }

  public T LRoF8Pzs5b3l6DO() {
    T value = make.get();
    value.deps = providers;
    return value;
  }
}
