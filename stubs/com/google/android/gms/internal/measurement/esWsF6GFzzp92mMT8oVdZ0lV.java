package com.google.android.gms.internal.measurement;

import java.util.List;

// Stand-in for protobuf-lite's list type.
interface esWsF6GFzzp92mMT8oVdZ0lV<E> extends List<E> {
}
