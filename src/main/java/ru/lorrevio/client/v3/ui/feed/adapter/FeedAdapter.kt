/*
 * Shows a feed header followed by photoline posts in a RecyclerView, with all list content held in
 * one FeedStateHolder. Each public update method gives ListUpdater a lambda that maps the current
 * holder to the next one. ListUpdaterCallback is the bridge back to the adapter: it supplies the
 * current holder, builds a FeedDiffCallback comparing old and new, and installs the new holder.
 * getItemCount, getItemViewType and onBindViewHolder all read that one holder, so what they report
 * always comes from the holder installed most recently.
 */
package ru.lorrevio.client.v3.ui.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.model.api.IPhotolinePost
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.EmptyViewHolder
import unnamed.FeedDetails
import unnamed.FeedDiffCallback
import unnamed.FeedStateHolder
import unnamed.Logger
import ru.lorrevio.client.databinding.PhotolineHeaderItemBinding
import unnamed.PhotolineHeaderViewHolder
import ru.lorrevio.client.databinding.PhotolinePostItemBinding
import unnamed.PhotolinePostViewHolder
import ru.lorrevio.client.core_module.utils.Scopes

class FeedAdapter(
    private val context: Context,
    feedGroup: FeedTab,
    private val photolineListener: PhotolineClickListener,
    private val scopes: Scopes
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private val listUpdater =
        ListUpdater(scopes, this, ListUpdaterCallback())

    /**
     * Starts with only the initial tab set. It is reassigned only in applyHolder, so every read
     * below reflects whichever holder ListUpdater applied last.
     */
    private var state: FeedStateHolder = FeedStateHolder(feedGroup)

    /**
     * The three update methods differ only in which field of the holder the lambda replaces; each
     * change goes through ListUpdater rather than assigning state directly.
     */
    fun updateFeedDetails(feedDetails: FeedDetails) {
        listUpdater.update {
            it.withFeedDetails(feedDetails)
        }
    }

    fun updatePhotolineList(photolinePosts: List<IPhotolinePost>) {
        listUpdater.update {
            it.withPhotolinePosts(photolinePosts)
        }
    }

    fun updateSelectedTab(tab: FeedTab) {
        listUpdater.update {
            it.withSelectedTab(tab)
        }
    }


    override fun getItemCount(): Int = state.getItemCount()

    override fun getItemViewType(position: Int): Int = state.getItemViewType(position)

    /**
     * A header holder ignores position and binds the single header from state; a post holder binds
     * the item at position. Any other holder, such as the empty one, is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotolineHeaderViewHolder -> holder.bind(state.getHeader())
            is PhotolinePostViewHolder -> holder.bind(state.getItem(position))
        }
    }

    /**
     * viewType comes from state.getItemViewType. Any value other than 5 or 6 gets an
     * EmptyViewHolder around a bare View, so an unmatched type still yields a holder instead of
     * throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 5 - photoline header, 6 - photoline post
        return when (viewType) {
            5 -> PhotolineHeaderViewHolder(
                PhotolineHeaderItemBinding.inflate(inflater, parent, false), photolineListener
            )

            6 -> PhotolinePostViewHolder(
                PhotolinePostItemBinding.inflate(inflater, parent, false), photolineListener
            )

            else -> EmptyViewHolder(View(context))
        }
    }

    interface PhotolineClickListener {
        fun onHeaderClick()

        fun onPhotolineClick(photolinePost: IPhotolinePost)
    }

    /**
     * ListUpdater reads and writes the adapter's state only through these three methods.
     */
    private inner class ListUpdaterCallback : ListUpdater.Callback<FeedStateHolder> {
        override fun getCurrentHolder(): FeedStateHolder {
            return state
        }

        override fun createDiffCallback(oldHolder: FeedStateHolder, newHolder: FeedStateHolder): DiffUtil.Callback {
            return FeedDiffCallback(oldHolder, newHolder)
        }

        override fun applyHolder(newHolder: FeedStateHolder) {
            Logger.debug(
                this@FeedAdapter,
                "saveHolder: \noldHolder = $state, \nnewHolder = $newHolder"
            )
            // The diff is built from the holder read by getCurrentHolder, so replacing state
            // anywhere else would make that comparison start from the wrong list.
            this@FeedAdapter.state = newHolder
        }
    }

}
