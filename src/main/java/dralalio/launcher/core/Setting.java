/*
 * Wraps one stored boolean: reads fall back to the default given at construction, writes go
 * through apply, and toggle stores the opposite of the current value.
 */
package dralalio.launcher.core;

import android.content.SharedPreferences;

/** An on/off setting stored under one key. */
public final class Setting {
    private final SharedPreferences prefs;
    private final String key;
    private final boolean defaultValue;

    public Setting(SharedPreferences prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setEnabled(boolean enabled) {
        // apply updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, enabled).apply();
    }

    public void toggle() {
        setEnabled(!isEnabled());
    }
}
