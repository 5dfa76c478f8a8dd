/*
 * Small helpers over the launcher's preferences and database. Most read and write preferences
 * directly, but LaunchPromptSetting and GridSettings keep a pending value in memory that only
 * apply stores. Database work runs on the IO dispatcher inside the container's scope, and results
 * reach dialogs back on the main thread.
 */
package dralalio.launcher.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import app.launcher.ListItem
import dralalio.launcher.dialog.DialogContent
import dralalio.launcher.dialog.DialogRequest
import dralalio.launcher.savesystem.PreferenceKeys
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun interface Clearable {
    fun clear()
}

fun interface UpdateNotifier {
    fun notifyChanged()
}

class LauncherPreferences(private val prefs: SharedPreferences) {
    val headerMode get() = prefs.getInt(PreferenceKeys.HEADER_MODE, 0)
}

/** Stand-in for a remote config service: values stored on this device, null when absent. */
class RemoteConfig(context: Context) {
    private val values = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    /**
     * The contains check keeps a stored 0 apart from a missing key: a missing key gives null,
     * while a stored 0 gives 0.
     */
    fun getLong(key: String): Long? = if (values.contains(key)) values.getLong(key, 0) else null
}

class FeatureFlags(private val prefs: SharedPreferences) {
    fun setFlag(bit: Long) {
        // ORs the bit into the stored flags, so setting 4 over a stored 1 saves 5; nothing here
        // clears a bit.
        prefs.edit().putLong(PreferenceKeys.FEATURE_FLAGS, prefs.getLong(PreferenceKeys.FEATURE_FLAGS, 0) or bit).apply()
    }
}

/** Whether the prompt to make this the default launcher is suppressed; setFlag takes effect on apply. */
class LaunchPromptSetting(private val prefs: SharedPreferences) {
    /**
     * Read once at construction; the stored value changes only when apply runs.
     */
    private var flag = prefs.getBoolean(PreferenceKeys.SUPPRESS_SET_LAUNCHER_PROMPT, false)

    fun isFlagSet() = flag
    fun setFlag(flag: Boolean) { this.flag = flag }
    fun apply() = prefs.edit().putBoolean(PreferenceKeys.SUPPRESS_SET_LAUNCHER_PROMPT, flag).apply()
}

/** The home grid's column count; setColumns takes effect on apply. */
class GridSettings(private val prefs: SharedPreferences) {
    var columns = prefs.getInt(PreferenceKeys.GRID_COLUMNS, 4)
        private set

    fun setColumns(columns: Int) { this.columns = columns }
    fun apply() = prefs.edit().putInt(PreferenceKeys.GRID_COLUMNS, columns).apply()
}

class AnalyticsIds(private val prefs: SharedPreferences) {
    /**
     * The first call makes a random UUID and commits it synchronously, which blocks only the IO
     * thread; later calls return the stored id.
     */
    suspend fun fetchAnalyticsId(): String = withContext(Dispatchers.IO) {
        prefs.getString(PreferenceKeys.ANALYTICS_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(PreferenceKeys.ANALYTICS_ID, it).commit() }
    }
}

/** Items handed to other parts, released when those parts drop them. */
class Store {
    val cache = ItemCache()
}

class ItemCache {
    val items = mutableSetOf<ListItem>()

    fun register(items: List<ListItem>) {
        this.items.addAll(items)
    }

    fun unregister(items: List<ListItem>) {
        // Items match by equals; ListItem and AppItem keep identity equality, so only the same
        // instances that were registered are removed.
        this.items.removeAll(items.toSet())
    }
}

class Device(private val container: AppContainer) {
    val info = DeviceInfo()

    fun showRooted() {
        // Reports rooted when any PATH entry holds a file named su.
        val rooted = System.getenv("PATH").orEmpty().split(':').any { File(it, "su").exists() }
        container.dialogManager.show(DialogRequest(DialogContent(message = if (rooted) "This device is rooted" else "This device is not rooted")))
    }
}

class DeviceInfo {
    /**
     * Build.VERSION_CODES.O is API 26, so older devices report false.
     */
    val supportsContextual = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

class Notifications(private val container: AppContainer) {
    fun isEnabled(): Boolean {
        val listeners = Settings.Secure.getString(container.context.contentResolver, "enabled_notification_listeners")
        // The secure setting lists enabled listeners as colon-separated component names. Any entry
        // from this package counts, and an unset value gives false.
        return listeners.orEmpty().split(':').any { it.startsWith(container.context.packageName + "/") }
    }

    fun clear() {
        // Returns before the rows are deleted.
        container.launch(Dispatchers.IO) { container.storage.dao().clearNotifications() }
    }

    fun showDebug() {
        container.launch {
            // Reads the rows on IO, then formats them one line per row and shows them back on the
            // main dispatcher.
            val rows = withContext(Dispatchers.IO) { container.storage.dao().getNotifications() }
            val text = rows.joinToString("\n") { "${it.package_name} ${it.key} ${it.post_time}" }
            container.dialogManager.show(DialogRequest(DialogContent(title = "Notifications", message = text)))
        }
    }
}

/** Asks for a rating once; force shows it again. */
class RateDialogs(private val container: AppContainer) {
    fun show(force: Boolean = false) {
        val prefs = container.preferences()
        // force skips the check but still marks the dialog as shown.
        if (!force && prefs.getBoolean(PreferenceKeys.RATE_DIALOG_SHOWN, false)) return
        prefs.edit().putBoolean(PreferenceKeys.RATE_DIALOG_SHOWN, true).apply()
        container.dialogManager.show(DialogRequest(DialogContent(title = "Rate the launcher", message = "Do you like it? Please rate it in the store.")))
    }
}
