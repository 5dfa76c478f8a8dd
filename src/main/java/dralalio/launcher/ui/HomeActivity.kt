/*
 * Builds the home in code: a search field above a content column that refresh rebuilds. The
 * activity registers itself as the controller's home, so other code can call refresh. It then
 * loads the home screen's widgets on the main scope and refreshes again once they arrive. When the
 * screen stack has a top screen, only that screen is shown. Otherwise the content holds the
 * router's prompt cards, the contextual cards and a grid of widget previews for the current page.
 */
package dralalio.launcher.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.launcher.AppItem
import app.launcher.Card
import app.launcher.ContextualSection
import app.launcher.HomeHost
import app.launcher.OnboardingFlow
import dralalio.launcher.container
import dralalio.launcher.core.AppContainer
import dralalio.launcher.settings.SecretCommandRunner
import dralalio.launcher.widget.TilePreviewWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The home: a search field, the prompt cards, the contextual cards and the current page's widgets. */
class HomeActivity : Activity(), CoroutineScope by MainScope(), HomeHost {
    lateinit var container: AppContainer
        private set
    lateinit var section: ContextualSection
        private set
    lateinit var searchField: EditText
        private set
    private lateinit var content: LinearLayout
    /**
     * Only hideToolbar sets this and nothing here clears it; Toolbar.update reads it.
     */
    private var toolbarHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = application.container
        searchField = EditText(this).apply {
            hint = "Search"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The listener returns handleCommand's result: true consumes the editor action and
            // clears the field, and false leaves the text and lets default handling run.
            setOnEditorActionListener { view, _, _ ->
                SecretCommandRunner(this@HomeActivity, container).handleCommand(view.text.toString()).also { if (it) view.text = "" }
            }
        }
        content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField)
            addView(content)
        })
        section = ContextualSection(container, this)
        section.initialize()
        // Registered before the first refresh so that refresh calls routed through the controller
        // reach this instance.
        container.uiController.home = this
        // Runs on the main scope, so refresh touches views on the main thread after load finishes.
        launch {
            container.homeScreen().load()
            refresh()
        }
        // Draws at once with the page as it stands, which is empty until load replaces it; the
        // launched block redraws afterwards.
        refresh()
        OnboardingFlow(container, false)
    }

    override fun onDestroy() {
        // Clears the registration only while it still points here, so a newer home that registered
        // later is not unset.
        if (container.uiController.home === this) container.uiController.home = null
        // Cancelling the scope stops a pending load, so its refresh never runs against a destroyed
        // activity.
        cancel()
        super.onDestroy()
    }

    @Deprecated("Back pops the screen over the home")
    override fun onBackPressed() {
        // Back only pops the screen stack; super is not called, so back never finishes the home.
        container.screenStack.pop()
    }

    override fun refresh() {
        // Old views are dropped first because every call rebuilds the whole column.
        content.removeAllViews()
        val screen = container.screenStack.top
        // A stacked screen replaces everything else, and the early return skips the cards and the
        // grid.
        if (screen != null) {
            content.addView(screen.view)
            return
        }
        container.dialogRouter().cards.values.forEach { content.addView(it.createView(this)) }
        section.getSections().forEach { item -> section.createCard(item)?.let { content.addView(cardView(it)) } }
        val page = container.homeScreen().currentPage()
        // The column count comes from the grid settings on each refresh, so a changed setting
        // applies at the next refresh.
        val grid = GridLayout(this).apply { columnCount = container.gridSettings().columns }
        page.items.forEach { widget ->
            val preview = TilePreviewWidget(container, widget, grid)
            widget.bind(preview)
            // A tap records the widget, so the page's currentItem returns it instead of the first
            // item.
            preview.itemView.setOnClickListener { page.select(widget) }
            grid.addView(preview.itemView)
        }
        content.addView(grid)
    }

    private fun cardView(card: Card): View = TextView(this).apply {
        // The view takes the card's id, which is how the tests find each card with findViewById.
        id = card.cardId
        text = card.uiPrimaryAction.label
        setCompoundDrawablesRelativeWithIntrinsicBounds(card.uiIcon, 0, 0, 0)
        // Only a primary action that is an AppItem launches anything; a tap does nothing for other
        // actions.
        setOnClickListener { (card.uiPrimaryAction as? AppItem)?.launch(context) }
    }

    fun hideToolbar() {
        toolbarHidden = true
    }

    fun toolbar() = Toolbar()

    inner class Toolbar {
        /** Shows or hides the action bar as hideToolbar left it. */
        fun update() {
            if (toolbarHidden) actionBar?.hide() else actionBar?.show()
        }
    }
}
