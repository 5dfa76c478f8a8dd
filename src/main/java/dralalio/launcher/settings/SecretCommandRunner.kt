/*
 * Interprets typed secret commands and passes them to services held by the shared AppContainer.
 * handleCommand normalises the text, then routes it: input with a dot goes to parseResizeCommand,
 * anything else goes to runSimpleCommand's list of fixed words. Both return whether the command
 * was recognised, and only a recognised command shows the bulb toast. Most branches end with
 * container.actions().refresh() so the home screen picks up the changed state. The runner keeps no
 * state of its own between calls beyond the activity and container it was built with.
 */
package dralalio.launcher.settings

import android.os.Handler
import android.widget.Toast
import app.launcher.AppReloader
import app.launcher.NotificationAccessPrompt
import app.launcher.OnboardingFlow
import app.launcher.YearEasterEgg
import com.google.firebase.installations.FirebaseInstallations
import dralalio.launcher.R
import dralalio.launcher.core.AppContainer
import dralalio.launcher.purchase.PurchaseStatus
import dralalio.launcher.savesystem.PreferenceKeys
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.DiagnosticsDumper
import dralalio.launcher.util.IconUploader
import dralalio.launcher.util.ScreenshotTaker
import dralalio.launcher.util.WidgetRefresher
import dralalio.launcher.widget.LauncherWidget
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity supplies toasts, strings and the coroutine scope for the analytics lookup; the
 * container is how every command reaches preferences and services.
 */
class SecretCommandRunner(
    private val activity: HomeActivity,
    private val container: AppContainer
) {
    /**
     * Runs a secret command (whether it is simple or contains "." to represent a parameter).
     * Commands can be debug actions, or used to update app behaviour.
     *
     * @return true if the command was accepted.
     */
    fun handleCommand(command: String): Boolean {
        // ignore whitespaces in the command, and use only lowercase letters.
        var processed = command.lowercase(Locale.ROOT)
        // Whitespace is removed after lowercasing, so " Round Icons " becomes "roundicons". Using
        // Locale.ROOT keeps the result independent of the device language.
        processed = "\\s+".toRegex().replace(processed, "")

        // Any dot, even a trailing one, sends the input to the parameter parser. So "demo." is
        // never treated as "demo", and it is rejected there because "demo" is not a known prefix.
        val isValid = if (processed.contains(".")) parseResizeCommand(processed)
        else runSimpleCommand(processed)

        // Rejected input returns false without any toast, leaving the caller to react.
        if (isValid) Toast.makeText(activity, "💡", Toast.LENGTH_SHORT).show()
        return isValid
    }

    /**
     * Several aliases share one branch, and anything not listed reaches else and returns false. A
     * branch returns true as soon as its action is started, not when any asynchronous work
     * finishes.
     */
    private fun runSimpleCommand(command: String): Boolean {
        return when (command) {
            "roundicons", "roundicon" -> {
                // The new state is the inverse of what roundIcons() reports. commit() writes
                // synchronously, so USE_ROUND_ICONS is stored before the icons are reloaded below.
                val newState = !container.roundIcons().isEnabled()
                container.preferences().edit().putBoolean(PreferenceKeys.USE_ROUND_ICONS, newState).commit()
                AppReloader(container, AppReloader.Target.APP_ICONS)
                container.actions().refresh()
                true
            }
            "reiniticons" -> {
                AppReloader(container, AppReloader.Target.ALL_ICONS)
                container.actions().refresh()
                true
            }
            "screenshot" -> {
                ScreenshotTaker(activity)
                container.actions().refresh()
                true
            }
            "demo" -> {
                container.premium().toggle()
                container.actions().refresh()
                true
            }
            "rate" -> {
                container.rateDialogs().show(force = true)
                true
            }
            "mydeviceisrooted" -> {
                container.device.showRooted()
                true
            }
            "ordernumbers", "ordernumber", "purchase", "order", "purchases", "orders", "receipt", "receipts" -> {
                container.purchases().sendOrderEmail(activity)
                true
            }
            "refreshpurchases" -> {
                // This runs the same clear call as "clearpurchases".
                container.purchases().clear()
                true
            }
            "2020" -> {
                container.actions().refresh()
                YearEasterEgg(container).run()
                true
            }
            "reinitnotifications" -> {
                // The access prompt appears only when notifications are not already enabled; the
                // refresh runs either way.
                if (!container.notifications().isEnabled()) {
                    NotificationAccessPrompt.show(container.context)
                }
                container.actions().refresh()
                true
            }
            "notification", "notifications" -> {
                container.notifications().clear()
                container.actions().refresh()
                true
            }
            "dumpne" -> {
                container.notifications().showDebug()
                container.actions().refresh()
                true
            }
            "ibims1toolbar" -> {
                container.actions().hideToolbar()
                container.actions().toolbar().update()
                true
            }
            "suppresssetlauncherprompt" -> {
                // The flag is toggled by reading its current value back from the same setting
                // object before applying it.
                container.launchPromptSetting().setFlag(!container.launchPromptSetting().isFlagSet())
                container.launchPromptSetting().apply()
                container.actions().refresh()
                true
            }
            "uploadicons" -> {
                IconUploader.upload(activity, true)
                true
            }
            "pro0" -> {
                container.purchases().resetPro()
                container.purchases().setStatus(null, PurchaseStatus.UNKNOWN)
                true
            }
            "clearpurchases" -> {
                container.purchases().clear()
                true
            }
            "restore", "restorepurchases" -> {
                container.purchases().restore()
                true
            }
            "dumpusage" -> {
                DiagnosticsDumper.run(container)
                true
            }
            "clearlocation" -> {
                container.location().clear()
                true
            }
            "legacyshortcuts" -> {
                container.shortcuts().clear()
                true
            }
            "installationtoken" -> {
                // getToken(true) requests a fresh token. The listener runs later, so the dialog
                // appears after this branch has already returned true. A failed task and a null
                // token both show "[UNKNOWN]".
                FirebaseInstallations.getInstance()
                    .getToken(true)
                    .addOnCompleteListener { task ->
                        DiagnosticsDumper.dumpWithText(container, activity.getText(R.string.dialog_analytics_installation_token_title),
                            if (task.isSuccessful) task.result?.token ?: "[UNKNOWN]" else "[UNKNOWN]")
                    }
                container.actions().refresh()
                true
            }
            "usagedump" -> {
                DiagnosticsDumper.run(container)
                true
            }
            "analyticsid" -> {
                // fetchAnalyticsId runs inside a coroutine launched on the activity, so the dump
                // appears once it completes while this method returns immediately.
                activity.launch {
                    DiagnosticsDumper.dumpWithText(container, activity.getText(R.string.dialog_analytics_title),
                        container.analyticsIds().fetchAnalyticsId())
                }
                container.actions().refresh()
                true
            }
            "folder" -> false
            "ba" -> {
                AppReloader(
                    container,
                    AppReloader.Target.APP_ALL_PROPERTIES
                )
                true
            }
            "localeen" -> {
                val preferences = container.preferences()
                // This toggles a forced locale. With no stored value, US English is saved as its
                // language tag "en-US"; with any stored value, null is written instead.
                val locale = if (preferences.getString("dralalio.launcher.key.FORCED_LOCALE", null) == null) {
                    Locale.US
                } else {
                    null
                }
                preferences.edit().putString("dralalio.launcher.key.FORCED_LOCALE", locale?.toLanguageTag()).apply()
                container.actions().refresh()
                // The widget refresh waits one second after the home screen refresh was requested.
                container.launch {
                    delay(1000)
                    WidgetRefresher.refresh(container.context)
                }
                true
            }
            "bundlecharacters" -> {
                val preferences = container.preferences()
                // A missing key counts as enabled. When enabled, the removed-message toast is
                // shown and the branch returns true without touching the preference. When
                // disabled, the toast says enabled, and the preference is written as true two
                // seconds later.
                val enabled = preferences.getBoolean(PreferenceKeys.BUNDLE_CHARACTERS, true)
                val toastMsg = if (enabled) {
                    activity.getString(R.string.secret_command_removed)
                } else {
                    "Character bundling enabled"
                }
                Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show()
                if (enabled) {
                    return true
                }
                // The no-argument Handler posts to the calling thread's looper, so the write and
                // the widget refresh run there after 2000 ms.
                Handler().postDelayed({
                    val editor = container.preferences().edit()
                    editor.putBoolean(PreferenceKeys.BUNDLE_CHARACTERS, !enabled)
                    editor.commit()
                    WidgetRefresher.refresh(activity)
                }, 2000)
                true
            }
            "onboarding" -> {
                OnboardingFlow(container, true)
                true
            }
            "legacycalendar" -> {
                val preferences = container.preferences()
                // The default is false, so the first use stores true and the next one stores
                // false.
                val open = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false)
                preferences.edit().putBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", !open).apply()
                container.actions().refresh()
                true
            }
            "ignoreinvalidpurchases" -> {
                container.purchases().setIgnoreAll(true)
                true
            }
            "ignoreallpurchases" -> {
                container.purchases().setIgnoreAll(false)
                true
            }
            else -> false
        }
    }

    /**
     * Runs a command that carries parameters separated by ".".
     *
     * If the command " resize.[column count].[height] " is sent, the Launcher's grid will be resized to
     * the target number of columns, and the current page's widget will be resized to the target height.
     *
     * If the command " resizex.[width].[optional: l for large] " is sent, the current page's widget will be
     * resized to the target width, and marked as large if "l" is given.
     *
     * @return true if the command was accepted.
     */
    private fun parseResizeCommand(command: String): Boolean {
        // split always yields at least one element, so split[0] exists. An empty part, as in
        // "resize..3", fails toIntOrNull and rejects the command.
        val split = command.split('.')
        return when (split[0]) {
            "resize" -> {
                // Exactly three parts are required: "resize.5.3" means 5 columns and height 3.
                // Both numbers are parsed before either is used, so "resize.5.x" returns false
                // without changing the column count.
                if (split.size != 3) {
                    return false
                }
                val columns = split[1].toIntOrNull() ?: return false
                val rows = split[2].toIntOrNull() ?: return false

                // The column count is applied whether or not the current page holds a widget.
                container.gridSettings().setColumns(columns)
                container.gridSettings().apply()

                // The as? cast yields null for any other item type, and then only the grid change
                // and refresh happen.
                val widget = container.homeScreen().currentPage().currentItem() as? LauncherWidget
                if (widget != null) {
                    widget.setHeight(rows)
                    // The content refresh runs in a coroutine on the container, so the command
                    // reports success before it finishes.
                    container.launch(Dispatchers.lMZsoL1Od45zQy0moGtxwW()) {
                        widget.refreshContent()
                    }
                }
                container.actions().refresh()

                true
            }
            "resizex" -> {
                // Two or three parts are allowed. "resizex.4" sets width 4 and not large, and
                // "resizex.4.l" sets it large. A third part other than "l", such as "resizex.4.x",
                // is still accepted but sets large to false.
                if (split.size !in 2..3) {
                    return false
                }
                val widgetSize = split[1].toIntOrNull() ?: return false
                val large = split.size == 3 && split[2] == "l"

                val widget = container.homeScreen().currentPage().currentItem() as? LauncherWidget
                if (widget != null) {
                    widget.setWidth(widgetSize)
                    // setLarge is always called, so a resize without "l" clears a widget that was
                    // previously large.
                    widget.setLarge(large)
                    container.launch(Dispatchers.lMZsoL1Od45zQy0moGtxwW()) {
                        widget.refreshContent()
                    }
                }
                // The refresh runs even when no widget was found, and the command is still
                // reported as accepted.
                container.actions().refresh()

                true
            }
            else -> false
        }
    }
}
