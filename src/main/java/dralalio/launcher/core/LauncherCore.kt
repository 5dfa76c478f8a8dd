/*
 * Lets code depend on just preferences, dialog routing and display, event tracking and remote
 * config, rather than on the whole container.
 */
package dralalio.launcher.core

import android.content.SharedPreferences
import app.launcher.Analytics
import app.launcher.DialogRouter
import dralalio.launcher.dialog.DialogManager

/** What OnboardingController needs of the app. */
interface LauncherCore {
    fun preferences(): SharedPreferences
    fun dialogRouter(): DialogRouter
    fun dialogHost(): DialogManager
    fun tracker(): Analytics
    fun remoteConfig(): RemoteConfig
}
