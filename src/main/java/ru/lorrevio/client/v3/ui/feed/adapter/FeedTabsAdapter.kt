/*
 * Shows a row of feed tabs whose data lives in the FeedTabsHolder kept in tabState. updateTabs
 * hands a transform to ListUpdater. ListUpdater uses HolderUpdaterCallback to read the current
 * holder, diff it against the new one with FeedTabsDiffCallback, and install the result through
 * applyHolder. Item count, view types and binding all read tabState, so they see a holder only
 * once it has been applied. Each TabHolder binds a title, a locked highlight and an edge-aware
 * background shape, and forwards clicks to onTabSelected.
 */
package ru.lorrevio.client.v3.ui.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show

import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.EmptyViewHolder
import ru.lorrevio.client.databinding.FeedTabItemBinding
import unnamed.FeedTabsDiffCallback
import unnamed.FeedTabsHolder
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes

class FeedTabsAdapter(
    private val context: Context,
    scopes: Scopes,
    private val onTabSelected: (FeedTab) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val inflater = LayoutInflater.from(context)

    /**
     * ListUpdater receives this adapter and the callback below; within this class tabState is
     * assigned only through the callback's applyHolder.
     */
    private val updater = ListUpdater(scopes, this, HolderUpdaterCallback())

    private var tabState = FeedTabsHolder()
        set(value) {
            // Logs old and new holders on every assignment, so each applied update leaves a trace.
            Logger.log(this, "saveHolder: \noldHolder = $field, \nnewHolder = $value")
            field = value
        }

    private inner class HolderUpdaterCallback : ListUpdater.Callback<FeedTabsHolder> {
        override fun getCurrentHolder(): FeedTabsHolder {
            return tabState
        }

        override fun createDiffCallback(oldHolder: FeedTabsHolder, newHolder: FeedTabsHolder): DiffUtil.Callback {
            return FeedTabsDiffCallback(oldHolder, newHolder)
        }

        override fun applyHolder(newHolder: FeedTabsHolder) {
            tabState = newHolder
        }
    }

    fun updateTabs(tabs: List<FeedTab>, selectedTab: FeedTab) {
        // Passes a transform rather than a finished holder, so the new state is built by withTabs
        // from whichever holder ListUpdater supplies when the update runs.
        updater.scheduleUpdate { it.withTabs(tabs, selectedTab) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only TabHolder is bound; empty rows stay as created. The position indexes items() of the
        // same holder that answered getItemCount.
        when (holder) {
            is TabHolder -> holder.bind(tabState.items()[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come from tabState.itemViewType; any value other than 1 gets a bare View with
        // no content.
        return when (viewType) {
            // Tab item view type
            1 -> createTabHolder(parent)
            else -> EmptyViewHolder(View(context))
        }
    }

    override fun getItemViewType(position: Int) = tabState.itemViewType(position)

    override fun getItemCount() = tabState.itemCount()

    private fun createTabHolder(parent: ViewGroup): TabHolder {
        // The row is not attached here because RecyclerView attaches it itself, but parent still
        // supplies the root's layout params.
        val binding = FeedTabItemBinding.inflate(inflater, parent, false)
        return TabHolder(binding)
    }

    private inner class TabHolder(val binding: FeedTabItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tabInfo: Pair<FeedTab, Boolean>) {

            // The second value of the pair is the locked flag that decides whether mainBackground
            // is shown.
            val (tab, locked) = tabInfo

            binding.title.text = getTabTitle(tab)
            binding.tabContainer.setOnClickListener { onTabClick(tab, it) }
            if (locked) {
                binding.mainBackground.show()
            } else {
                binding.mainBackground.hide()
            }

            // In right-to-left layouts the first tab sits on the right, so the edge drawables
            // swap; e.g. in RTL the first tab gets the right background.
            val isRtoL = itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val backgroundResId = when {
                // isFirst is checked before isLast, so a tab that is both, as in a one-tab row,
                // gets the first-tab background.
                tabState.isFirst(tab) -> {
                    if (isRtoL) R.drawable.account_events_tab_item_right_background else R.drawable.account_events_tab_item_left_background
                }

                tabState.isLast(tab) -> {
                    if (isRtoL) R.drawable.account_events_tab_item_left_background else R.drawable.account_events_tab_item_right_background
                }

                else -> {
                    R.drawable.account_events_tab_item_middle_background
                }
            }
            binding.tabContainer.setBackgroundResource(backgroundResId)
        }

        private fun onTabClick(tab: FeedTab, v: View) {
            // The clicked view v is ignored; only the tab reaches the callback.
            onTabSelected(tab)
        }

        private fun getTabTitle(tab: FeedTab): String {
            // The when is used as an expression with no else, so it must cover every FeedTab
            // value; a new tab value needs its own title case here.
            return when (tab) {
                FeedTab.ALL -> itemView.resources.getString(R.string.account_events_tab_all)
                FeedTab.PHOTOLINE -> itemView.resources.getString(R.string.photoline_group)
                FeedTab.STREAMS -> itemView.resources.getString(R.string.stream_list_title)
            }
        }
    }
}
