/*
 * Unlike Firebase's result, lacks expiry and creation timestamps.
 */
package com.google.firebase.installations;

/** Stand-in for the Firebase installations service: a token it hands out. */
public final class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
