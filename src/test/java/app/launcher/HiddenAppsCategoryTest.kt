/*
 * Robolectric tests of the hidden-apps flow. addApps registers two launcher activities whose
 * package order is the reverse of their label order, so sorting by label shows in the results.
 * With nothing hidden, the prompt action shows a dialog whose confirm opens the editor, and taps
 * there toggle hiding. With apps hidden, the action opens the sorted and sectioned category
 * screen, logs an analytics event and stores a feature flag. The last test checks that the leisure
 * tab persists its items.
 */
package app.launcher

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.widget.ListView
import dralalio.launcher.savesystem.PreferenceKeys
import dralalio.launcher.scrollbar.Section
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
class HiddenAppsCategoryTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with its own home.
     */
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val container = home.container
    private val top get() = container.screenStack.top

    // Package order (the PackageManager's) is the reverse of label order.
    private fun addApps(): List<AppItem> {
        val pm = shadowOf(home.packageManager)
        listOf("a.zeta" to "Zeta", "b.alpha" to "Alpha").forEach { (pkg, label) ->
            val c = ComponentName(pkg, "$pkg.Main")
            pm.addOrUpdateActivity(pm.addActivityIfNotPresent(c).apply { nonLocalizedLabel = label })
            pm.addIntentFilterForActivity(c, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Without invalidate, appData would not include the newly registered activities.
        container.appListController.invalidate()
        // Drops the launcher's own entry, leaving Zeta first and Alpha second in package order.
        return container.appData.apps.filter { it.component.packageName != home.packageName }
    }

    // The hide-apps prompt's action, which calls HiddenAppsCategory.Companion.onAddClicked.
    private fun openHiddenApps() = HideAppsAction(container.dialogRouter()).invoke(null, null)

    private fun hidden() = container.appData.blacklist.getApps().map { "$it" }

    private fun assertSettingsStarted() =
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(home.application).nextStartedActivity.action)

    @Test
    fun emptyListConfirmOpensEditorWhereTapsHideAndUnhide() {
        val zeta = addApps()[0]
        openHiddenApps()
        // Nothing is stacked yet, because only the dialog is showing.
        assertNull(top)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        val list = (top as EditHiddenAppsScreen).view as ListView
        // The test uses the app's index in appData.apps as its row in the editor list.
        val position = container.appData.apps.indexOf(zeta)
        // Tapping the same row twice hides the app and then unhides it.
        list.performItemClick(null, position, 0)
        assertEquals(listOf("Zeta"), hidden())
        list.performItemClick(null, position, 0)
        assertEquals(listOf<String>(), hidden())
    }

    @Test
    fun hiddenAppsOpenSortedSectionedScreen() {
        addApps().forEach { container.appData.blacklist.toggle(it) }
        // An editor is stacked first so that the test can show that opening the category clears
        // it.
        container.screenStack.push(EditHiddenAppsScreen(container))
        openHiddenApps()
        val screen = top as HiddenAppsCategory
        assertEquals(listOf("HeaderItem:", "SectionTitleItem:Hidden apps", "HiddenAppItem:Alpha", "HiddenAppItem:Zeta"),
            screen.items.map { "${it.javaClass.simpleName}:$it" })
        // The header and title rows take positions 0 and 1, so the first section starts at 2.
        assertEquals(listOf(Section("A", 2), Section("Z", 3)), screen.sections)
        assertEquals(listOf("menu_open_hidden_apps"), ShadowLog.getLogsForTag("Analytics").map { it.msg })
        // The test expects exactly 8 in the feature flags after the screen opens.
        assertEquals(8L, container.preferences().getLong(PreferenceKeys.FEATURE_FLAGS, 0))
        screen.getItem().performClick()
        assertTrue(top is EditHiddenAppsScreen)
        // The earlier screen was cleared: only the editor and the hidden apps are stacked.
        container.screenStack.pop()
        container.screenStack.pop()
        assertNull(top)
        // openSettings returns true and starts the system settings activity.
        assertTrue(screen.openSettings())
        assertSettingsStarted()
    }

    @Test
    fun leisureTabStoresPopulatedItems() {
        val alpha = addApps()[1]
        val tab = LeisureSettingsTab(container)
        tab.populateItems(listOf(alpha))
        // A fresh tab reads the same component, which shows that populateItems stored the list
        // rather than only holding it.
        assertEquals(listOf(alpha.component), LeisureSettingsTab(container).items.map { (it as AppItem).component })
        assertTrue(tab.handleLaunchSettings())
        assertSettingsStarted()
    }
}
