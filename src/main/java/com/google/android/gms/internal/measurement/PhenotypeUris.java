package com.google.android.gms.internal.measurement;

import android.net.Uri;
import collection.BaseLookupMap;
import collection.LookupMap;

public final class PhenotypeUris {
    private static final LookupMap<String, Uri> uriCache = new LookupMap<>();

    public static Uri getPhenotypeUri(String str) {
        Uri uri;
        synchronized (PhenotypeUris.class) {
            BaseLookupMap cache = uriCache;
            uri = (Uri) cache.get(str);
            if (uri == null) {
                String valueOf = String.valueOf(Uri.encode(str));
                uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
                cache.put(str, uri);
            }
        }
        return uri;
    }
}
