/*
 * Loads one feed per stored feed source off the main thread, registers each feed's items with the
 * store cache, and shows those items as home sections and cards. initialize starts the load once
 * and is guarded by a flag. reset cancels the load and clears the list, so initialize can run
 * again. The remove and replace methods find feeds by source id and keep cache registration in
 * step with the list.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.core.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContextualSection(appContainer: AppContainer, host: HomeHost) :
    HomeSection(appContainer, host) {

    /**
     * Set before the load begins, so a second initialize call while the first is still running
     * starts no new job.
     */
    private var initialized: Boolean = false
    private var job: Job? = null
    private val feeds = mutableListOf<Feed>()
    /**
     * Offset for card ids built in createCard.
     */
    private var idBase: Int = 1000000


    private fun isContextualEnabled(): Boolean {
        return (appContainer.contextualSettings.isEnabled && appContainer.device.info.supportsContextual)
    }


    private fun unregisterFeed(feed: Feed) =
        appContainer.store.cache.unregister(feed.items)

    private fun registerFeed(feed: Feed) =
        appContainer.store.cache.register(feed.items)


    fun removeFeedFor(source: FeedSource) {
        val index = feeds.indexOfFirst { it.id == source.id }
        if (index >= 0) {
            val feed = feeds.removeAt(index)
            unregisterFeed(feed)
        }
    }


    /**
     * Does nothing if no feed has this source's id; the old items are unregistered before the new
     * ones are registered.
     */
    fun replaceFeed(source: FeedSource, feed: Feed) {
        val index = feeds.indexOfFirst { it.id == source.id }
        if (index >= 0) {
            val previousFeed = feeds[index]
            feeds[index] = feed

            unregisterFeed(previousFeed)
            registerFeed(feed)
        }
    }


    fun reset() {
        job?.cancel()
        job = null

        feeds.clear()

        initialized = false
    }


    fun initialize() {
        synchronized(this) {
            if (initialized || !isContextualEnabled())
                return
            else
                initialized = true

            job = appContainer.launch {
                val newFeeds = withContext(Dispatchers.IO) {
                    // A failure for any one source drops every feed, because the whole list
                    // becomes empty.
                    try {
                        appContainer.storage.feedSources.getSources().map { source ->
                            appContainer.context.createFeed(source.id)
                        }
                    } catch (ex: Exception) {
                        ex.report()
                        emptyList<Feed>()
                    }
                }

                // Clearing first means a reload replaces the list rather than adding to it.
                feeds.clear()
                feeds.addAll(newFeeds)

                feeds.forEach { feed ->
                    registerFeed(feed)
                }
                host.refresh()
            }
        }
    }


    override fun getSections(): List<ListItem> {
        return feeds.flatMap { it.items }
    }


    /**
     * Returns null when contextual mode is off or when no feed holds the item.
     */
    override fun createCard(item: ListItem): Card? {
        if (!isContextualEnabled())
            return null

        feeds.forEachIndexed { index, feed ->
            val pos = feed.items.indexOf(item)
            if (pos >= 0) {
                // Card id encodes the feed's index and the item's position within that feed
                return ContextualCard(
                    appContainer,
                    CardType.CONTEXTUAL,
                    cardId = (idBase + index) * 1000 + pos,
                    uiIcon = R.drawable.ic_flash_filled_on_wallpaper_24dp,
                    uiPrimaryAction = item
                )
            }
        }

        return null
    }
}
