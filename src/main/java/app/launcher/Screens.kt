/*
 * Screens shown over the home, and the UI plumbing around them. ScreenStack keeps screens last in,
 * first out and refreshes the home after every change; UiController forwards that refresh to the
 * live HomeActivity, if there is one. CategoryScreen builds a title header with an action view
 * above a list, and its refresh reloads items into the list's adapter once the view exists.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import dralalio.launcher.core.AppContainer
import dralalio.launcher.scrollbar.Section
import dralalio.launcher.ui.HomeActivity
import kotlin.jvm.internal.DefaultConstructorMarker

/** A screen shown over the home; its view is built when it is first shown. */
abstract class Screen(val container: AppContainer) {
    val context: Context get() = container.context
    val navigationStack: ScreenStack get() = container.screenStack
    /**
     * createView runs on the first read of view and its result is kept, so any subclass state it
     * uses must be ready by then.
     */
    val view: View by lazy { createView() }

    protected abstract fun createView(): View
}

class ScreenStack(private val container: AppContainer) {
    private val screens = ArrayDeque<Screen>()
    /**
     * Null when no screen is stacked. pop and clear refresh the home even when the stack was
     * already empty.
     */
    val top: Screen? get() = screens.lastOrNull()

    fun push(screen: Screen) {
        screens.addLast(screen)
        container.uiController.refresh()
    }

    /** Returns false when no screen is left to pop. */
    fun pop(): Boolean = (screens.removeLastOrNull() != null).also { container.uiController.refresh() }

    fun clear() {
        screens.clear()
        container.uiController.refresh()
    }

    companion object {
        /**
         * animate, mask and marker are ignored; the screen is always pushed.
         */
        @JvmStatic
        fun pushWithDefaults(stack: ScreenStack, screen: Screen, animate: Boolean, mask: Int, marker: Any?) = stack.push(screen)
    }
}

enum class SettingsAction { LAUNCH_SETTINGS }

class Navigator(private val container: AppContainer) {
    fun perform(action: SettingsAction) = when (action) {
        // NEW_TASK is needed because the container's context is the application, not an activity.
        SettingsAction.LAUNCH_SETTINGS ->
            container.context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

class UiController(private val container: AppContainer) {
    /**
     * Null while no home is live; refresh then does nothing, and DialogManager drops its dialogs.
     */
    var home: HomeActivity? = null
    val navigator = Navigator(container)

    /** Back to the home, no screen over it. */
    fun reset() = container.screenStack.clear()

    fun refresh() {
        home?.refresh()
    }
}

enum class TabCategory { BLACKLIST, LEISURE }

class ItemModel(val title: CharSequence) {
    constructor(title: CharSequence, editable: Boolean, columns: Int, mask: Int, marker: DefaultConstructorMarker?) : this(title)
}

class ActionIcon(context: Context, icon: Int) : ImageView(context) {
    init {
        setImageResource(icon)
    }
}

/** A screen listing a category's items under a header of its title and action icon. */
abstract class CategoryScreen(container: AppContainer, val category: TabCategory, options: Array<Int>, marker: DefaultConstructorMarker?) :
    Screen(container) {
    var items: List<ListItem> = emptyList()
    var sections: List<Section> = emptyList()
    /**
     * Set only in createView, hence the isInitialized check in refresh.
     */
    private lateinit var adapter: ArrayAdapter<ListItem>

    abstract fun createItemModel(): ItemModel
    abstract fun openSettings(): Boolean
    abstract fun getItem(): View
    abstract fun loadApps(): Boolean

    open fun onViewClicked(view: View) {}

    open fun refresh() {
        loadApps()
        if (::adapter.isInitialized) {
            adapter.clear()
            // Clear then addAll leaves exactly the new items; the adapter notifies its list on
            // each change.
            adapter.addAll(items)
        }
    }

    override fun createView(): View {
        loadApps()
        // Copied into a mutable list because clear and addAll on the adapter change the list it
        // holds.
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.toMutableList())
        val header = LinearLayout(context)
        header.addView(TextView(context).apply { text = createItemModel().title }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        // Taps on the subclass's action view go to onViewClicked.
        header.addView(getItem().apply { setOnClickListener { onViewClicked(it) } })
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(ListView(context).also { it.adapter = adapter })
        }
    }
}

/** Lists every app; a tap hides or unhides it. */
class EditHiddenAppsScreen(container: AppContainer) : Screen(container) {
    override fun createView(): View {
        val apps = container.appData.apps
        val blacklist = container.appData.blacklist
        return ListView(context).apply {
            choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice, apps)
            // Checks are set from the stored category once, when the view is built.
            apps.forEachIndexed { index, app -> setItemChecked(index, blacklist.contains(app)) }
            // Positions index the apps list captured at build time. CHOICE_MODE_MULTIPLE flips the
            // checkmark itself, so only the stored set needs updating.
            setOnItemClickListener { _, _, position, _ -> blacklist.toggle(apps[position]) }
        }
    }
}

/** A settings tab editing the items of one category. */
abstract class SettingsTab(val container: AppContainer, val category: TabCategory, val items: List<ListItem>) {
    constructor(container: AppContainer, category: TabCategory, items: List<ListItem>, editable: Boolean, searchable: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(container, category, items)

    abstract fun populateItems(target: List<ListItem>)
    abstract fun handleLaunchSettings(): Boolean
}
