package com.google.android.gms.internal.measurement;

// Stand-in for protobuf-lite's switch map: method number n is case n.
final class bYiHsKIsO2rbQjIQTayJ {
    static final int[] mrmNB15F79oeiqV8FtoMMOXdvKIas = {1, 2, 3, 4, 5, 6, 7};
}
