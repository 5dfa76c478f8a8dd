package com.google.android.gms.internal.measurement;

// Stand-in for the message FlagsConfig lists.
final class C0rhjFchCQM9W3sLbp27rwdSjmN {
}
