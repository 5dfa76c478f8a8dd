package com.google.android.gms.internal.measurement;

// Stand-in for protobuf-lite's parser interface.
interface K8mcnhGBVGODqCiSXs03<T> {
}
