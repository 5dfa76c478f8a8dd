/*
 * Each test starts HomeActivity, runs commands through SecretCommandRunner.handleCommand or the
 * search field, and checks what they leave behind: preferences, container state, toasts, dialogs,
 * started intents, rows or files. Commands whose effect may land later are followed by settle with
 * a condition for that effect. A test therefore waits only as long as it must, about two seconds
 * at most.
 */
package dralalio.launcher.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.sqlite.db.SupportSQLiteDatabase
import billing.PlayStore
import dralalio.launcher.R
import dralalio.launcher.purchase.PurchaseStatus
import dralalio.launcher.savesystem.PreferenceKeys
import dralalio.launcher.descendants
import dralalio.launcher.insertRow
import dralalio.launcher.settle
import dralalio.launcher.ui.HomeActivity
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SecretCommandRunnerTest {
    private lateinit var home: HomeActivity
    /**
     * These are getters, not stored values, so they always read the current home's container,
     * which resizeStoresTheCurrentWidgetsSize swaps by rebuilding the activity.
     */
    private val container get() = home.container
    private val prefs get() = container.preferences()
    private val app get() = shadowOf(home.application)
    private val db: SupportSQLiteDatabase get() = container.storage.openHelper.writableDatabase

    @Before
    fun start() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { true }
    }

    /**
     * Returns handleCommand's answer, which is true for an accepted command, after settling; the
     * default condition stops after one idle.
     */
    private fun run(command: String, done: () -> Boolean = { true }) =
        SecretCommandRunner(home, container).handleCommand(command).also { settle(done) }

    /** Runs command and gives the text of the new dialog it shows. */
    private fun dialogAfter(command: String): String {
        // The dialog shown before the command is kept, so settle stops once a different one
        // appears and the check below fails rather than reading an older dialog.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        run(command) { ShadowAlertDialog.getLatestAlertDialog() !== before }
        assertNotSame(command, before, ShadowAlertDialog.getLatestAlertDialog())
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
    }

    private fun views() = home.window.decorView.descendants()

    /**
     * COUNT(*) always gives one row, so moveToFirst and getInt(0) read the count, which is 0 for
     * an empty table.
     */
    private fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun searchFieldRunsCommandsAndRefusesOthers() {
        assertTrue(home.searchField.isShown)
        assertTrue(views().any { it is TextView && it.text == home.getString(R.string.onboarding_bundle) })
        // The padding and mixed case are on purpose: the checks below expect the command to be
        // found anyway, to set CALENDAR_OPEN_DIRECTLY and to show its toast.
        home.searchField.setText(" Legacy Calendar ")
        home.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(prefs.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false))
        assertEquals("💡", ShadowToast.getTextOfLatestToast())
        // Clears the toasts so that the check after the loop sees only those from the refused
        // commands.
        ShadowToast.reset()
        // Compare the accepted resize.3.5 and resizex.4.l below: resize.4 lacks a number,
        // resize.4.x has a non-number, resizex.w has no number, and resizex.2.l.3 has an extra
        // part. Each of these must return false.
        for (command in listOf("folder", "nothing", "resize.4", "resize.4.x", "resizex.w", "resizex.2.l.3", "zoom.1.2"))
            assertFalse(command, run(command))
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun settingCommandsFlipWhatTheAppReads() {
        run("roundicons")
        assertTrue(container.roundIcons().isEnabled())
        run("demo")
        // demo is expected to turn premium on while the stored purchase status stays not pro.
        assertTrue(container.premium().isEnabled())
        assertFalse(container.purchases().status().isPro())
        run("suppresssetlauncherprompt")
        assertTrue(prefs.getBoolean(PreferenceKeys.SUPPRESS_SET_LAUNCHER_PROMPT, false))
        run("ibims1toolbar")
        assertFalse(home.actionBar!!.isShowing)
        // A latitude is stored first, so the contains check shows clearlocation removing it rather
        // than it never having been there.
        prefs.edit().putFloat(PreferenceKeys.LOCATION_LATITUDE, 1f).commit()
        run("clearlocation")
        assertFalse(prefs.contains(PreferenceKeys.LOCATION_LATITUDE))
        run("bundlecharacters")
        assertTrue(ShadowToast.showedToast(home.getString(R.string.secret_command_removed)))
        run("localeen")
        assertEquals("en-US", prefs.getString("dralalio.launcher.key.FORCED_LOCALE", null))
        // Moving the main looper's clock forward one second runs delayed work, so the widget
        // update broadcast must be due within a second of localeen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, app.broadcastIntents.last().action)
    }

    @Test
    fun dialogCommandsShowComputedText() {
        // The answer is computed from the host running the test, where an su file in any PATH
        // folder means rooted, so the check holds on either kind of machine.
        val rooted = System.getenv("PATH")!!.split(':').any { File(it, "su").exists() }
        assertEquals(if (rooted) "This device is rooted" else "This device is not rooted", dialogAfter("mydeviceisrooted"))
        // Two runs of rate must show the same text, so what it shows does not change between
        // calls.
        assertEquals(dialogAfter("rate"), dialogAfter("rate"))
        assertEquals(dialogAfter("analyticsid"), prefs.getString(PreferenceKeys.ANALYTICS_ID, null))
        assertEquals(dialogAfter("installationtoken"), home.getSharedPreferences("firebase_installations", 0).getString("token", null))
        // insertRow fills App's other required columns with 0 or empty values, so the dump shows
        // only what is set here.
        db.insertRow("App", "id" to 1, "label" to "Mail", "usage" to 4, "rank" to 2)
        assertEquals("Mail: usage 4, rank 2", dialogAfter("dumpusage"))
        db.insertRow("Notification", "key" to "n1", "package" to "com.example.mail", "post_time" to 5)
        assertEquals("com.example.mail n1 5", dialogAfter("dumpne"))
        db.insertRow("Shortcut", "id" to 1)
        // The deletes may land after handleCommand returns, so settle waits until the table is
        // empty, for about two seconds at most.
        run("notifications") { count("Notification") == 0 }
        run("legacyshortcuts") { count("Shortcut") == 0 }
        assertEquals(0, count("Notification") + count("Shortcut"))
        assertEquals(home.getString(R.string.onboarding_bundle), dialogAfter("onboarding"))
    }

    @Test
    fun purchaseCommandsActOnTheStoredStatus() {
        // Stores a purchased status under order GPA.1, which orders is expected to share as its
        // text.
        container.purchases().setStatus("GPA.1", PurchaseStatus.PURCHASED)
        run("orders")
        assertEquals("GPA.1", app.nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        run("pro0")
        assertFalse(container.purchases().status().isPro())
        // restore runs while PlayStore holds no order, so the status stays not pro; once grant
        // adds GPA.2, restorepurchases makes it pro.
        run("restore")
        assertFalse(container.purchases().status().isPro())
        PlayStore.grant("GPA.2")
        run("restorepurchases")
        assertTrue(container.purchases().status().isPro())
        // After clearpurchases the status is no longer pro, and receipt is expected to share an
        // empty text.
        run("clearpurchases")
        run("receipt")
        assertFalse(container.purchases().status().isPro())
        assertEquals("", app.nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        run("ignoreinvalidpurchases")
        assertTrue(prefs.getBoolean(PreferenceKeys.IGNORE_ALL_PURCHASES, false))
    }

    @Test
    fun intentCommandsStartTheirScreens() {
        val mail = ComponentName("com.example.mail", "com.example.mail.Main")
        // Adds a launcher activity for com.example.mail and then invalidates the app list, after
        // which uploadicons must name it as com.example.mail/com.example.mail.Main.
        shadowOf(home.packageManager).apply {
            addActivityIfNotPresent(mail)
            addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        container.appListController.invalidate()
        run("reinitnotifications")
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, app.nextStartedActivity.action)
        run("uploadicons")
        // The started intent carries the send intent in EXTRA_INTENT, and the text of that inner
        // intent is what gets checked.
        val send = shadowOf(home).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(mail.flattenToString()))
        // The toast is expected to name the current year, read when the test runs, rather than
        // 2020.
        run("2020")
        assertTrue(ShadowToast.showedToast("Happy ${Calendar.getInstance().get(Calendar.YEAR)}!"))
        run("screenshot")
        assertTrue(home.filesDir.listFiles()!!.any { it.name.endsWith(".png") && it.length() > 0 })
    }

    @Test
    fun resizeStoresTheCurrentWidgetsSize() {
        // Two 1 by 1 widgets, stored before the activity is rebuilt so that the new home loads
        // them.
        for (id in 1..2) db.insertRow("Widget", "id" to id, "label" to "Widget $id", "width" to 1, "height" to 1)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle { container.homeScreen().currentPage().items.size == 2 }
        // Widget 2 is selected by clicking the view two levels above its title; resize is then
        // expected to change that widget alone.
        val title = views().first { it is TextView && it.text == "Widget 2" }
        (title.parent.parent as View).performClick()
        assertTrue(run("resize.3.5"))
        // The width may be written after handleCommand returns, so settle polls the row until it
        // reads 4.
        assertTrue(run("resizex.4.l") { db.query("SELECT width FROM Widget WHERE id = 2").use { it.moveToFirst(); it.getInt(0) } == 4 })
        assertEquals(3, prefs.getInt(PreferenceKeys.GRID_COLUMNS, 0))
        // Widget 1 must keep width 1, height 1 and flags 0, which shows that only the selected
        // widget changed.
        db.query("SELECT width, height, flags FROM Widget ORDER BY id").use {
            it.moveToFirst(); assertEquals(listOf(1, 1, 0), (0..2).map(it::getInt))
            it.moveToNext(); assertEquals(listOf(4, 5, 1), (0..2).map(it::getInt))
        }
    }
}
