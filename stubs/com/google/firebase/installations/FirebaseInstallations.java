package com.google.firebase.installations;

import android.app.AppGlobals;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for the Firebase installations service: this install's token is stored on the device,
 * and a new one is made when the caller forces a refresh.
 */
public final class FirebaseInstallations {
    private static final String TOKEN = "token";

    private final SharedPreferences prefs;

    private FirebaseInstallations(Context context) {
        prefs = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE);
    }

    public static FirebaseInstallations getInstance() {
        return new FirebaseInstallations(AppGlobals.getInitialApplication());
    }

    /**
     * Unlike Firebase, which fetches expiring auth tokens from its servers, this stores a random
     * UUID, returned at once.
     */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        String token = prefs.getString(TOKEN, null);
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN, token).apply();
        }
        return Tasks.forResult(new InstallationTokenResult(token));
    }
}
