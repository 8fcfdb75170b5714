/*
 * Shows the list of feed tabs in one recycler view row and hides it when there is at most one tab.
 * The holder builds one FeedTabsAdapter, and its click callback scrolls to the clicked tab before
 * passing it on to the TabClickListener.
 */
package ru.lorrevio.client.v3.ui.feed.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.ui.feed.adapter.FeedTab
import ru.lorrevio.client.v3.ui.feed.adapter.FeedTabsAdapter

import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.FeedTabsBinding
import unnamed.TabClickListener

/**
 * Owns a nested recycler view whose adapter lives as long as this holder, so repeated binds go
 * through updateTabs instead of creating a new adapter.
 */
class FeedTabsViewHolder(val binding: FeedTabsBinding,
                         scopes: Scopes,
                         tabClickListener: TabClickListener) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = FeedTabsAdapter(itemView.context, scopes, object : Function1<FeedTab, Unit> {
        override fun invoke(tab: FeedTab) {
            // Bring the clicked tab into view in the tabs list
            val position = FeedTab.values().indexOf(tab)
            if (position >= 0) {
                binding.rvGroups.smoothScrollToPosition(position)
            }
            tabClickListener.onTabClick(tab)
        }
    })

    init {
        binding.rvGroups.adapter = adapter
    }

    fun updateTabs(tabs: List<FeedTab>, selectedTab: FeedTab) {
        // When the list is not updated, the adapter keeps the tabs and selection from its previous
        // update.
        if (tabs.size > 1) {
            binding.rvGroups.show()
            adapter.updateTabs(tabs, selectedTab)
        } else {
            // If there is at most one tab to show - hide tabs block
            binding.rvGroups.hide()
        }
    }
}
