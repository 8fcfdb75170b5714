package unnamed

import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab

/**
 * State of the feed tabs row: the tabs in display order and the selected one. Each item pairs a tab
 * with whether it is selected; every item has view type 1 (a tab).
 */
data class FeedTabsHolder(
    private val tabs: List<FeedTab> = emptyList(),
    private val selectedTab: FeedTab? = null
) {
    fun items(): List<Pair<FeedTab, Boolean>> = tabs.map { it to (it == selectedTab) }

    fun itemCount(): Int = tabs.size

    fun itemViewType(position: Int): Int = 1

    fun isFirst(tab: FeedTab): Boolean = tabs.firstOrNull() == tab

    fun isLast(tab: FeedTab): Boolean = tabs.lastOrNull() == tab

    fun withTabs(tabs: List<FeedTab>, selectedTab: FeedTab): FeedTabsHolder =
        copy(tabs = tabs, selectedTab = selectedTab)
}
