/*
 * Builds the launcher's app list and its saved categories. AppList.invalidate queries every
 * launcher activity, wraps each in an AppItem with a label and an icon that may be rounded, then
 * refreshes the UI; it already runs once during construction. AppCategory stores only flattened
 * component strings and matches them against the current list on each read. AppReloader rewrites
 * the labels and icons of the existing items in place.
 */
package app.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import dralalio.launcher.core.AppContainer
import dralalio.launcher.savesystem.PreferenceKeys

/** The launcher's apps, from the PackageManager's launcher activities, and its stored categories. */
class AppList(private val container: AppContainer) {
    var apps: List<AppItem> = emptyList()
        private set
    val blacklist = AppCategory(container, PreferenceKeys.HIDDEN_APPS)
    val leisureCategory = AppCategory(container, PreferenceKeys.LEISURE_APPS)

    init {
        invalidate()
    }

    fun invalidate() {
        val pm = container.context.packageManager
        apps = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).map {
            AppItem(it.loadLabel(pm), ComponentName(it.activityInfo.packageName, it.activityInfo.name), AppReloader.icon(container, it.loadIcon(pm)))
        }
        container.uiController.refresh()
    }
}

/** Apps of one category, stored as their components. */
class AppCategory(private val container: AppContainer, private val key: String) {
    private val prefs get() = container.preferences()
    /**
     * Read from preferences on every access, so there is no cached copy to go stale.
     */
    private val components get() = prefs.getStringSet(key, emptySet())!!

    /**
     * Only installed apps come back. A stored component with no matching app stays stored but is
     * skipped, so hasEntries can be true while items is empty.
     */
    var items: List<ListItem>
        get() = container.appData.apps.filter { it.component.flattenToString() in components }
        set(value) {
            // Rows other than AppItem are dropped, and the stored set is replaced rather than
            // merged.
            prefs.edit().putStringSet(key, value.mapNotNull { (it as? AppItem)?.component?.flattenToString() }.toSet()).apply()
        }

    fun getApps() = items
    fun hasEntries() = components.isNotEmpty()
    fun contains(app: AppItem) = app.component.flattenToString() in components

    /** Adds app when absent, else removes it. */
    fun toggle(app: AppItem) {
        val name = app.component.flattenToString()
        // Minus and plus build new sets, so the set returned by preferences is never modified.
        prefs.edit().putStringSet(key, if (name in components) components - name else components + name).apply()
    }
}

/** Reloads properties of the app list from the PackageManager. */
class AppReloader(container: AppContainer, target: Target) {
    enum class Target(val icons: Boolean, val labels: Boolean) {
        APP_ICONS(true, false), ALL_ICONS(true, false), APP_ALL_PROPERTIES(true, true)
    }

    init {
        val pm = container.context.packageManager
        for (app in container.appData.apps) {
            val info = try {
                pm.getActivityInfo(app.component, 0)
            } catch (ex: PackageManager.NameNotFoundException) {
                // An app whose activity is no longer found keeps its old label and icon.
                continue
            }
            if (target.labels) app.label = info.loadLabel(pm)
            if (target.icons) app.icon = icon(container, info.loadIcon(pm))
        }
    }

    companion object {
        /** The icon as the launcher shows it: clipped round when round icons are on. */
        fun icon(container: AppContainer, icon: Drawable): Drawable =
            if (container.roundIcons().isEnabled()) round(container.context.resources, icon) else icon

        private fun round(resources: Resources, icon: Drawable): Drawable {
            // Drawables without an intrinsic size report -1, hence the floor of 1. A 96 by 108
            // icon gives a 108 square clipped to a circle of radius 54 centred at (54, 54).
            val size = maxOf(icon.intrinsicWidth, icon.intrinsicHeight, 1)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.clipPath(Path().apply { addCircle(size / 2f, size / 2f, size / 2f, Path.Direction.CW) })
            // Stretches the icon to fill the square, which changes the bounds of the drawable
            // passed in.
            icon.setBounds(0, 0, size, size)
            icon.draw(canvas)
            return BitmapDrawable(resources, bitmap)
        }
    }
}
