/*
 * Rows of the launcher's lists, each showing, sorting by and indexing on its label. A row's
 * scrollbar letter is its label's first character uppercased, or null when the label is empty;
 * headers and section titles return null to stay off the scrollbar.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import dralalio.launcher.core.AppContainer
import java.text.Collator
import kotlin.jvm.internal.DefaultConstructorMarker

/** A row of the launcher's lists; toString gives what the row shows. */
abstract class ListItem {
    abstract val label: CharSequence

    /** The letter the scrollbar shows for this row, or null for rows outside the alphabet. */
    open val section: String? get() = label.firstOrNull()?.uppercase()

    override fun toString() = label.toString()

    companion object {
        fun createComparator(container: AppContainer): Comparator<ListItem> {
            val collator = Collator.getInstance()
            // Uses the default locale's Collator, so in English "apple" sorts before "Banana",
            // while plain String comparison puts "Banana" first because 'B' precedes 'a'.
            return Comparator { a, b -> collator.compare(a.label.toString(), b.label.toString()) }
        }
    }
}

/** An app the launcher lists: one launcher activity. */
class AppItem(override var label: CharSequence, val component: ComponentName, var icon: Drawable? = null) : ListItem() {
    /**
     * NEW_TASK lets this start from a non-activity context such as the application context.
     */
    fun launch(context: Context) =
        context.startActivity(Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class HeaderItem(container: AppContainer, val mode: Int) : ListItem() {
    override val label: CharSequence = ""
    override val section: String? get() = null
}

class SectionTitleItem(container: AppContainer, title: Int) : ListItem() {
    constructor(container: AppContainer, title: Int, color: Int, subtitle: CharSequence?, action: Any?, mask: Int, marker: DefaultConstructorMarker?) :
        this(container, title)

    override val label: CharSequence = container.context.getText(title)
    override val section: String? get() = null
}

class HiddenAppItem(container: AppContainer, val item: ListItem) : ListItem() {
    /**
     * Read from the wrapped item on each access, so relabelling that item shows here too.
     */
    override val label get() = item.label
}
