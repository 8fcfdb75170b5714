package unnamed

import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab

/**
 * Receives a click on a feed tab.
 */
interface TabClickListener {
    fun onTabClick(tab: FeedTab)
}
