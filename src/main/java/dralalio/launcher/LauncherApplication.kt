/*
 * Creates the single AppContainer when the app process starts and lets any Context reach it.
 * Reading it before onCreate has run throws, since the property is lateinit.
 */
package dralalio.launcher

import android.app.Application
import android.content.Context
import dralalio.launcher.core.AppContainer

class LauncherApplication : Application() {
    lateinit var container: AppContainer
        private set

    override fun onCreate() {
        super.onCreate()
        container = AppContainer(this)
    }
}

/** The app's one container, from any of its contexts. */
val Context.container: AppContainer
    get() = (applicationContext as LauncherApplication).container
