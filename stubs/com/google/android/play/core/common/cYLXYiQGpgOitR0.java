package com.google.android.play.core.common;

// Stand-in for a Play Core common value.
public final class cYLXYiQGpgOitR0 {
}
