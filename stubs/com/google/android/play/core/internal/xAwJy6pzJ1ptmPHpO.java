package com.google.android.play.core.internal;

// Stand-in for Play Core's provider interface.
public interface xAwJy6pzJ1ptmPHpO<T> {
  T LRoF8Pzs5b3l6DO();
}
