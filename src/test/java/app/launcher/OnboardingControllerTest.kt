/*
 * Robolectric tests of which onboarding steps the dialog router holds. Each check in shown also
 * compares them, in order, with the card rows the home renders. The tests cover a fresh install,
 * the bundle step with default and remote-config flags, and flags that survive a restart. They
 * also cover the pro-only calendar and weather steps and applyPurchase. A card row is found by its
 * title and tapped through its button, and settle lets the resulting work finish.
 */
package app.launcher

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.launcher.OnboardingStep.*
import dralalio.launcher.R
import dralalio.launcher.purchase.PurchaseStatus
import dralalio.launcher.descendants
import dralalio.launcher.settle
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OnboardingControllerTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val c = home.container
    private val prefs = home.getSharedPreferences("launcher", 0)
    private val key = "dralalio.launcher.key.ONBOARDING_FLAGS"

    /**
     * A card row is any ViewGroup with exactly three children whose third child is a Button; its
     * second child holds the title.
     */
    private fun rows() = home.window.decorView.descendants().filterIsInstance<ViewGroup>().filter { it.childCount == 3 && it.getChildAt(2) is Button }
    private fun title(row: ViewGroup) = (row.getChildAt(1) as TextView).text.toString()
    /**
     * getValue throws if the step has no card, so titleOf fails for a step that was never added.
     */
    private fun titleOf(step: OnboardingStep) = home.getString(c.dialogRouter().cards.getValue(step).title)

    /** The router's steps, checked against the cards the home renders. */
    private fun shown() = c.dialogRouter().cards.keys.toList().also { steps -> assertEquals(steps.map(::titleOf), rows().map(::title)) }

    private fun click(step: OnboardingStep) {
        rows().single { title(it) == titleOf(step) }.getChildAt(2).performClick()
        settle()
    }

    @Test
    fun freshInstallBundleReopensDefaultSteps() {
        // A fresh install shows only the bundle step.
        assertEquals(listOf(ONBOARDING_BUNDLE), shown())
        click(ONBOARDING_BUNDLE)
        assertTrue("onboarding_open_bundle" in ShadowLog.getLogsForTag("Analytics").map { it.msg })
        // Tapping the bundle logs an analytics event and brings in the default set of steps.
        assertEquals(listOf(HIDE_APPS_ONBOARDING, NOTIFICATION_ONBOARDING, LEFT_ALPHABET_ONBOARDING), shown())
    }

    @Test
    fun bundleReopensRemoteConfigSteps() {
        // commit writes the value synchronously, so the bundle click reads these remote flags
        // instead of the defaults.
        home.getSharedPreferences("remote_config", 0).edit().putLong("onboarding_bundle_flags", 16L or 512L).commit()
        click(ONBOARDING_BUNDLE)
        assertEquals(listOf(NOTIFICATION_ONBOARDING, SETTINGS_ONBOARDING), shown())
    }

    @Test
    fun leftAlphabetDoneSurvivesRestart() {
        click(ONBOARDING_BUNDLE)
        click(LEFT_ALPHABET_ONBOARDING)
        assertEquals(home.getText(R.string.left_alphabet_onboarding_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(listOf(HIDE_APPS_ONBOARDING, NOTIFICATION_ONBOARDING), shown())
        // The key is removed first, so the value checked next can only come from saveFlags writing
        // the in-memory state.
        prefs.edit().remove(key).commit()
        c.onboarding.saveFlags()
        assertEquals(992L, prefs.getLong(key, 0)) // bundle, left alphabet, search gesture, familiarize, settings
        // With the cards cleared, a new controller must rebuild them from the stored flags alone,
        // and the same two steps come back.
        c.dialogRouter().cards.clear()
        OnboardingController(c, c.purchases())
        assertEquals(listOf(HIDE_APPS_ONBOARDING, NOTIFICATION_ONBOARDING), shown())
    }

    @Test
    fun calendarAndWeatherOnlyForPro() {
        c.purchases().setStatus("order", PurchaseStatus.PURCHASED)
        // Pro status puts the calendar step before the bundle and the weather step after it.
        assertEquals(listOf(PRO_ONBOARDING_CALENDAR, ONBOARDING_BUNDLE, PRO_ONBOARDING_WEATHER), shown())
        click(PRO_ONBOARDING_CALENDAR)
        // The calendar card starts an activity whose selector carries the calendar app category.
        assertTrue(shadowOf(home.application).nextStartedActivity.selector.hasCategory(Intent.CATEGORY_APP_CALENDAR))
        click(PRO_ONBOARDING_WEATHER)
        assertTrue(c.weather().isEnabled())
        // Once weather is enabled, onBundleStatus drops the weather step and keeps the calendar
        // step.
        c.onboarding.onBundleStatus(c)
        assertEquals(listOf(PRO_ONBOARDING_CALENDAR, ONBOARDING_BUNDLE), shown())
        c.purchases().resetPro()
        // resetPro removes both pro steps, leaving the bundle alone.
        assertEquals(listOf(ONBOARDING_BUNDLE), shown())
    }

    @Test
    fun applyPurchaseSyncsWithSettings() {
        // Stored: hide apps, left alphabet and search gesture done; home search on; no hidden apps.
        prefs.edit().putLong(key, 8L or 32L or 128L).putBoolean("dralalio.launcher.key.HOME_SEARCH", true).commit()
        // A new controller reads the stored flags, and the test checks its steps before and after
        // applyPurchase.
        val onboarding = OnboardingController(c, c.purchases())
        assertEquals(listOf(NOTIFICATION_ONBOARDING, ONBOARDING_BUNDLE, FAMILIARIZE_ONBOARDING, SETTINGS_ONBOARDING), shown())
        onboarding.applyPurchase(c)
        // After applyPurchase, the hide-apps and left-alphabet steps are shown again and the
        // search-gesture step appears.
        assertEquals(listOf(HIDE_APPS_ONBOARDING, LEFT_ALPHABET_ONBOARDING, SEARCH_GESTURE_CHANGED), shown())
    }
}
