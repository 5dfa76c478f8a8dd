/*
 * Holds small developer tools. One shows a dialog of each app's usage and rank, and one shares the
 * app list once. One writes a screenshot of the window to a PNG, and one asks this app's widgets
 * to redraw.
 */
package dralalio.launcher.util

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import dralalio.launcher.container
import dralalio.launcher.core.AppContainer
import dralalio.launcher.dialog.DialogContent
import dralalio.launcher.dialog.DialogRequest
import dralalio.launcher.savesystem.PreferenceKeys
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DiagnosticsDumper {
    /** Shows the App table's usage and rank. */
    fun run(container: AppContainer) = container.launch {
        // The table is read on the IO dispatcher, and the dialog is shown only after withContext
        // returns.
        val apps = withContext(Dispatchers.IO) { container.storage.dao().getApps() }
        // Writes one line per app, in getApps' rank order.
        dumpWithText(container, "Usage", apps.joinToString("\n") { "${it.label}: usage ${it.usage}, rank ${it.rank}" })
    }

    fun dumpWithText(container: AppContainer, title: CharSequence, text: String) =
        container.dialogManager.show(DialogRequest(DialogContent(title = title, message = text)))
}

object IconUploader {
    /** Sends the app list's names and components; once, unless forced. */
    fun upload(activity: Activity, force: Boolean) {
        val prefs = activity.container.preferences()
        if (!force && prefs.getBoolean(PreferenceKeys.ICONS_UPLOADED, false)) return
        // The flag is saved before the chooser opens, so a cancelled share is still counted as
        // done unless force is passed.
        prefs.edit().putBoolean(PreferenceKeys.ICONS_UPLOADED, true).apply()
        val text = activity.container.appData.apps.joinToString("\n") { "${it.label} ${it.component.flattenToString()}" }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, "Upload icons"))
    }
}

/** Draws the activity's window into a PNG in the app's files. */
class ScreenshotTaker(activity: Activity) {
    /**
     * The millisecond timestamp gives each screenshot a new name, though two taken within one
     * millisecond share a file.
     */
    val file = File(activity.filesDir, "screenshot-${System.currentTimeMillis()}.png")

    init {
        val view = activity.window.decorView
        // createBitmap rejects a zero size, so a window not yet laid out yields a 1×1 image
        // instead of an exception.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // use closes the stream even if compress throws. PNG is lossless, so the quality argument
        // has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

object WidgetRefresher {
    /** Asks this app's widgets to update. */
    fun refresh(context: Context) =
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName))
}
