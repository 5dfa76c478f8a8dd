package com.google.android.gms.internal.measurement;

// Stand-in for protobuf-lite's unknown fields.
final class v1hXiatWgTDEHIC7ZSq {
}
