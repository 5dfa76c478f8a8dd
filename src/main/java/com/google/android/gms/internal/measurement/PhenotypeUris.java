/*
 * Builds content URIs under one fixed authority, with the given string encoded as a single path
 * segment. A class-wide lock guards the shared cache, so each distinct string is parsed only once.
 */
package com.google.android.gms.internal.measurement;

import android.net.Uri;
import androidx.collection.ArrayMap;

public final class PhenotypeUris {
    private static final ArrayMap<String, Uri> uriCache = new ArrayMap<>();

    public static Uri getPhenotypeUri(String str) {
        Uri uri;
        synchronized (PhenotypeUris.class) {
            uri = uriCache.get(str);
            if (uri == null) {
                uri = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(str));
                uriCache.put(str, uri);
            }
        }
        return uri;
    }
}
