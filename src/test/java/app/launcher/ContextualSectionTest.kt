/*
 * Robolectric tests of the contextual section and of the widget preview. startHome seeds two
 * profiles, four apps, their feed positions and one widget, then builds HomeActivity. Its onCreate
 * loads both the contextual cards and the widget grid, so the tests wait with settle. The first
 * test removes and replaces feeds, then checks initialize and reset. The second checks that
 * turning the setting off keeps cards away but leaves widgets, and the third binds and clears a
 * TilePreviewWidget.
 */
package app.launcher

import android.content.ComponentName
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.container
import dralalio.launcher.descendants
import dralalio.launcher.insertRow
import dralalio.launcher.settle
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.widget.TilePreviewWidget
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContextualSectionTest {
    private val container = RuntimeEnvironment.getApplication().container
    private val all = listOf("L1", "L2", "L3", "L4")

    // Feed 1 holds L2 at index 1 and L1 at index 0, feed 2 L4 at 7 and L3 at 2; one widget "Clock".
    private fun startHome() {
        val db = container.storage.openHelper.writableDatabase
        // Two profile rows make getSources return feed sources 1 and 2.
        for (t in 1..2) db.insertRow("ContextualProfile", "feed_type" to t, "uuid" to "u$t")
        for (id in 1..4) db.insertRow("App", "id" to id, "package_name" to "pkg$id", "label" to "L$id")
        // Each triple is feed, app and item_index.
        for ((feed, app, index) in listOf(listOf(1, 2, 1), listOf(1, 1, 0), listOf(2, 4, 7), listOf(2, 3, 2)))
            db.insertRow("Feed", "id" to feed, "item_id" to app, "item_index" to index)
        db.insertRow("Widget", "id" to 1, "label" to "Clock")
        // setup runs onCreate, which starts loading, so the rows must be inserted before this
        // line.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    private lateinit var home: HomeActivity
    private fun labels() = home.section.getSections().map { "$it" }

    @Test
    fun feedsLoadIntoCardsAndChange() {
        startHome()
        val section = home.section
        // Both the sections and the widget arrive asynchronously, so the test waits for both.
        settle { labels().isNotEmpty() && hasText("Clock") }
        // Feed 1 sorts to L1 (index 0) and L2 (index 1), and feed 2 to L3 (index 2) and L4 (index
        // 7), giving L1 to L4.
        assertEquals(all, labels())
        // The cache is sorted first because the test does not assert its order.
        assertEquals(all, container.store.cache.items.map { "$it" }.sorted())
        // These are the ids the section gives the four cards, in label order, matched through
        // HomeActivity setting each view's id to cardId.
        listOf(1000000000, 1000000001, 1000001000, 1000001001).forEachIndexed { i, id ->
            val card = home.findViewById<TextView>(id)
            assertEquals(all[i], "${card.text}")
            assertEquals(R.drawable.ic_flash_filled_on_wallpaper_24dp, shadowOf(card.compoundDrawablesRelative[0]).createdFromResId)
        }

        // Feed 9 was never loaded, so removing it and replacing it with an empty feed leaves all
        // four labels.
        section.removeFeedFor(FeedSource(9))
        section.replaceFeed(FeedSource(9), Feed(9, listOf()))
        assertEquals(all, labels())
        section.removeFeedFor(FeedSource(1))
        // With feed 1 gone and feed 2 replaced by one item, only X remains in both the section and
        // the cache.
        section.replaceFeed(FeedSource(2), Feed(2, listOf(AppItem("X", ComponentName("p", "c")))))
        assertEquals(listOf("X"), labels())
        assertEquals(listOf("X"), container.store.cache.items.map { "$it" })
        section.initialize() // already initialized: no reload
        settle()
        assertEquals(listOf("X"), labels())

        section.reset()
        assertEquals(listOf<String>(), labels())
        section.initialize()
        section.reset() // cancels the load just started
        settle()
        assertEquals(listOf<String>(), labels())
        section.initialize()
        // After reset, a full initialize reloads from the tables and restores all four.
        settle { labels().size == 4 }
        assertEquals(all, labels())
    }

    @Test
    fun disabledLoadsNothing() {
        // Turned off before the activity starts, so the section sees the setting when onCreate
        // initializes it.
        container.contextualSettings.setEnabled(false)
        startHome()
        settle()
        assertEquals(listOf<String>(), labels())
        // No card view carries the first id, yet the widget grid still shows Clock.
        assertNull(home.findViewById(1000000000))
        assertTrue(hasText("Clock"))
    }

    @Test
    fun previewBindsAndClears() {
        val parent = FrameLayout(container.context)
        // The item is an empty WidgetItem, and the preview takes layout params for the parent's
        // type without being attached to it.
        val w = TilePreviewWidget(container, object : WidgetItem {}, parent)
        assertNull(w.itemView.parent)
        assertTrue(w.itemView.layoutParams is FrameLayout.LayoutParams)
        val views = listOf(R.id.header_title_text_view, R.id.content_text_view, R.id.header_icon_image_view, R.id.secondary_icon_image_view)
            .map { w.itemView.findViewById<View>(it) }
        // Texts are compared as strings and images by their drawable.
        fun shown() = views.map { if (it is TextView) "${it.text}" else (it as ImageView).drawable }
        val (a, b) = ColorDrawable(1) to ColorDrawable(2)
        w.bindPreview("T", "C", a, b)
        assertEquals(listOf("T", "C", a, b), shown())
        w.clearPreview()
        // clearPreview empties both texts and drops both drawables.
        assertEquals(listOf("", "", null, null), shown())
    }

    private fun hasText(text: String) = home.window.decorView.descendants().any { it is TextView && it.text == text }
}
