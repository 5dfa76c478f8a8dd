package com.google.android.play.core.splitinstall;

// Stand-in for a Play Core split-install value: keeps its Context provider.
public final class JLOFkjOEyVOGegK75YZ7mfznjFNFY {
  final Object context;

  JLOFkjOEyVOGegK75YZ7mfznjFNFY(Object context) {
    this.context = context;
  }
}
