/*
 * Builds each part of the app once per process and passes itself along, so the parts reach one
 * another through it. Properties initialize in declaration order, so a part whose constructor uses
 * another part must come after it. It is also a main-thread coroutine scope whose SupervisorJob
 * keeps one failed job from cancelling the rest.
 */
package dralalio.launcher.core

import android.content.Context
import app.launcher.Analytics
import app.launcher.AppList
import app.launcher.DialogRouter
import app.launcher.OnboardingController
import app.launcher.ScreenStack
import app.launcher.UiController
import dralalio.launcher.dialog.DialogManager
import dralalio.launcher.purchase.PurchaseManager
import dralalio.launcher.savesystem.DatabaseFactory
import dralalio.launcher.savesystem.PreferenceKeys
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.widget.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Holds the app's parts, one of each, for as long as the app runs. */
class AppContainer(val context: Context) : CoroutineScope, LauncherCore {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * The one preferences file that most settings, purchases and flags share; preferences()
     * returns it, while the preferences property wraps it as LauncherPreferences.
     */
    private val prefs = context.getSharedPreferences("launcher", Context.MODE_PRIVATE)
    val preferences = LauncherPreferences(prefs)
    val storage = DatabaseFactory.buildDatabase(context)
    val store = Store()
    val device = Device(this)
    val analytics = Analytics()
    val screenStack = ScreenStack(this)
    val uiController = UiController(this)
    val dialogManager = DialogManager(this)
    /**
     * Must stay after prefs and uiController: AppList's init lists the apps, reads the round-icons
     * setting and calls uiController.refresh().
     */
    val appData = AppList(this)
    val appListController get() = appData
    val categories get() = appData
    val featureFlags = FeatureFlags(prefs)
    val updateNotifier = UpdateNotifier { uiController.refresh() }
    val contextualSettings get() = Setting(prefs, PreferenceKeys.CONTEXTUAL_ENABLED, true)
    private val purchases = PurchaseManager(prefs)
    private val dialogRouter = DialogRouter(this)
    private val remoteConfig = RemoteConfig(context)
    private val launchPromptSetting = LaunchPromptSetting(prefs)
    private val gridSettings = GridSettings(prefs)
    private val notifications = Notifications(this)
    private val rateDialogs = RateDialogs(this)
    private val homeScreen = HomeScreen(this)
    val onboarding = OnboardingController(this, purchases)

    override fun preferences() = prefs
    override fun dialogRouter() = dialogRouter
    override fun dialogHost() = dialogManager
    override fun tracker() = analytics
    override fun remoteConfig() = remoteConfig

    /** The live home's UI; commands run from it. */
    fun actions(): HomeActivity = uiController.home!!
    /**
     * Each call makes a new Setting, but all of them read and write the same stored key, so none
     * carries state of its own.
     */
    fun roundIcons() = Setting(prefs, PreferenceKeys.USE_ROUND_ICONS, false)
    fun weather() = Setting(prefs, PreferenceKeys.WEATHER_ENABLED, false)
    fun premium() = Setting(prefs, PreferenceKeys.DEMO_MODE, false)
    fun purchases() = purchases
    fun rateDialogs() = rateDialogs
    fun notifications() = notifications
    fun launchPromptSetting() = launchPromptSetting
    fun gridSettings() = gridSettings
    fun analyticsIds() = AnalyticsIds(prefs)
    fun homeScreen() = homeScreen
    fun location() = Clearable {
        prefs.edit().remove(PreferenceKeys.LOCATION_LATITUDE).remove(PreferenceKeys.LOCATION_LONGITUDE).apply()
    }
    /**
     * Returns before the delete finishes, since the delete runs on the IO dispatcher.
     */
    fun shortcuts() = Clearable { launch(Dispatchers.IO) { storage.dao().clearShortcuts() } }
}
