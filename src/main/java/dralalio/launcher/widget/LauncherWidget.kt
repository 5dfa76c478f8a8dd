/*
 * Wraps a Widget row: the setters change the row in memory only, and refreshContent writes it to
 * the table and rebinds the remembered preview. HomePage holds one load's widgets and the last
 * tapped one. HomeScreen replaces the whole page on each load.
 */
package dralalio.launcher.widget

import app.launcher.WidgetItem
import dralalio.launcher.core.AppContainer
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A widget on the home, kept in the Widget table. */
class LauncherWidget(private val container: AppContainer, private val row: Database.Widget) : WidgetItem {
    private var preview: TilePreviewWidget? = null

    fun setWidth(width: Int) { row.width = width }
    fun setHeight(height: Int) { row.height = height }
    /**
     * Sets or clears only bit 1 and keeps the others. For example, flags 6 becomes 7 when set, and
     * 7 becomes 6 when cleared.
     */
    fun setLarge(large: Boolean) { row.flags = if (large) row.flags or FLAG_LARGE else row.flags and FLAG_LARGE.inv() }

    /** Shows this widget in preview. */
    fun bind(preview: TilePreviewWidget) {
        // Remembered so that refreshContent can redraw the same preview.
        this.preview = preview
        val large = if (row.flags and FLAG_LARGE != 0) ", large" else ""
        // Width 2 and height 3 with the flag set show "2 × 3, large".
        preview.bindPreview(row.label, "${row.width} × ${row.height}$large", null, null)
    }

    /** Stores the size in the Widget table and shows it. */
    suspend fun refreshContent() {
        // Runs on the caller's dispatcher. If bind was never called, the row is only stored.
        container.storage.dao().updateWidget(row)
        withContext(Dispatchers.Main) { preview?.let { bind(it) } }
    }

    private companion object {
        const val FLAG_LARGE = 1
    }
}

class HomePage(val items: List<LauncherWidget>) {
    private var selected: LauncherWidget? = null

    fun select(widget: LauncherWidget) { selected = widget }

    /** The item the user last tapped, else the first. */
    fun currentItem(): WidgetItem? = selected ?: items.firstOrNull()
}

class HomeScreen(private val container: AppContainer) {
    private var page = HomePage(emptyList())

    fun currentPage() = page

    /** Loads the page's widgets from the Widget table. */
    suspend fun load() {
        // Each load builds a new HomePage, so the selection falls back to the first widget.
        page = HomePage(withContext(Dispatchers.IO) { container.storage.dao().getWidgets() }.map { LauncherWidget(container, it) })
    }
}
