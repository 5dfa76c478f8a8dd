/*
 * Types the home screen is built from: sections supply items and turn each into a card, a host
 * redraws on refresh, and a feed lists the apps stored for one feed id.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import dralalio.launcher.container
import dralalio.launcher.core.AppContainer

/** The home screen that shows the sections' cards. */
interface HomeHost {
    /** Shows the sections' current content. */
    fun refresh()
}

/** One part of the home: its items, and the card each one shows as. */
abstract class HomeSection(protected val appContainer: AppContainer, protected val host: HomeHost) {
    abstract fun getSections(): List<ListItem>
    abstract fun createCard(item: ListItem): Card?
}

/**
 * Items are fixed at creation; a new Feed is needed to see later changes.
 */
class Feed(val id: Int, val items: List<ListItem>)

/** The feed's stored items: the apps its Feed rows point at, in item_index order. Runs off the main thread. */
fun Context.createFeed(id: Int) = Feed(id, container.storage.dao().getFeedItems(id).map {
    /**
     * Each row becomes an AppItem without an icon, its component rebuilt from the stored package
     * and class names.
     */
    AppItem(it.label, ComponentName(it.package_name, it.class_name))
})

enum class CardType { CONTEXTUAL }

open class Card(val type: CardType, val cardId: Int, val uiIcon: Int, val uiPrimaryAction: ListItem)

class ContextualCard(val appContainer: AppContainer, type: CardType, cardId: Int, uiIcon: Int, uiPrimaryAction: ListItem) :
    Card(type, cardId, uiIcon, uiPrimaryAction)

/** A widget placed on a home page. */
interface WidgetItem
