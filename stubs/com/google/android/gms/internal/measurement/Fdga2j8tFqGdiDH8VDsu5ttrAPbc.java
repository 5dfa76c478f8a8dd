package com.google.android.gms.internal.measurement;

// Stand-in for protobuf-lite's message interface.
public interface Fdga2j8tFqGdiDH8VDsu5ttrAPbc {
}
