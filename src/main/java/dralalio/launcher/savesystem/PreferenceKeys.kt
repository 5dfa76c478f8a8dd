/*
 * Holds the string keys under which the launcher saves its settings, all sharing one prefix so
 * they stay apart from other keys in the same preferences. Saved values are found only by exact
 * key, so changing a string here leaves the values already saved under the old key unread.
 */
package dralalio.launcher.savesystem

/** Keys of the launcher's settings in its SharedPreferences. */
object PreferenceKeys {
    const val BUNDLE_CHARACTERS = "dralalio.launcher.key.BUNDLE_CHARACTERS"
    const val USE_ROUND_ICONS = "dralalio.launcher.key.USE_ROUND_ICONS"
    const val DEMO_MODE = "dralalio.launcher.key.DEMO_MODE"
    const val WEATHER_ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"
    const val CONTEXTUAL_ENABLED = "dralalio.launcher.key.CONTEXTUAL_ENABLED"
    const val HEADER_MODE = "dralalio.launcher.key.HEADER_MODE"
    const val HIDDEN_APPS = "dralalio.launcher.key.HIDDEN_APPS"
    const val LEISURE_APPS = "dralalio.launcher.key.LEISURE_APPS"
    /**
     * Read as a Long. The hidden-apps test expects exactly 8 here after the hidden-apps screen
     * opens.
     */
    const val FEATURE_FLAGS = "dralalio.launcher.key.FEATURE_FLAGS"
    const val SUPPRESS_SET_LAUNCHER_PROMPT = "dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT"
    const val GRID_COLUMNS = "dralalio.launcher.key.GRID_COLUMNS"
    const val LOCATION_LATITUDE = "dralalio.launcher.key.LOCATION_LATITUDE"
    const val LOCATION_LONGITUDE = "dralalio.launcher.key.LOCATION_LONGITUDE"
    const val ANALYTICS_ID = "dralalio.launcher.key.ANALYTICS_ID"
    const val RATE_DIALOG_SHOWN = "dralalio.launcher.key.RATE_DIALOG_SHOWN"
    const val ONBOARDING_SEEN = "dralalio.launcher.key.ONBOARDING_SEEN"
    /**
     * IconUploader sets this before sharing, so the share runs once unless forced.
     */
    const val ICONS_UPLOADED = "dralalio.launcher.key.ICONS_UPLOADED"
    const val PURCHASE_STATUS = "dralalio.launcher.key.PURCHASE_STATUS"
    const val ORDER_IDS = "dralalio.launcher.key.ORDER_IDS"
    const val IGNORE_ALL_PURCHASES = "dralalio.launcher.key.IGNORE_ALL_PURCHASES"
}
