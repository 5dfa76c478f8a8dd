/*
 * Collects list rows in order and records a Section wherever the first letter changes.
 */
package dralalio.launcher.scrollbar

import app.launcher.ListItem
import dralalio.launcher.core.AppContainer

/** A scrollbar letter and the position of the first row under it. */
data class Section(val letter: String, val position: Int)

/** Builds a list's rows and, for each new first letter, its section. */
class SectionedListBuilder(container: AppContainer, size: Int) {
    val items = ArrayList<ListItem>(size)
    val sections = mutableListOf<Section>()

    fun add(item: ListItem) {
        val letter = item.section
        // A null letter, or one equal to the last section's letter, adds no section. For example,
        // letters null, null, A, Z give A at 2 and Z at 3.
        if (letter != null && letter != sections.lastOrNull()?.letter) sections += Section(letter, items.size)
        items += item
    }
}
