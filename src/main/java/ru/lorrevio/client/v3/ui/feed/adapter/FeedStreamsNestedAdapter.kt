/*
 * Shows a list of streams from a StreamItems snapshot, choosing a holder per view type (7, 8 or an
 * empty placeholder) and binding it from that snapshot. New data never goes straight into items:
 * updateStreams hands a transformation to ListUpdater, which reads and replaces the snapshot
 * through UpdaterCallback and compares old and new with StreamsDiffCallback.
 */
package ru.lorrevio.client.v3.ui.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.model.api.IStream
import ru.lorrevio.client.model.api.graphql.account.IThemes
import ru.lorrevio.client.v2.utils.ListUpdater

import unnamed.EmptyHolder
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.NestedStreamsBinding
import ru.lorrevio.client.databinding.StreamItemBinding
import unnamed.StreamItems
import unnamed.StreamsDiffCallback
import unnamed.StreamsHolder
import unnamed.StreamsNestedHolder

class FeedStreamsNestedAdapter(
    private val context: Context,
    scopes: Scopes,
    private val clickListener: FeedAdapter.ClickListener,
    private val themes: IThemes
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * The updater is given this adapter and the callback below, which is how it reaches and swaps
     * the adapter's snapshot.
     */
    private val updater = ListUpdater(scopes, this, UpdaterCallback())

    /**
     * Current snapshot behind every count, view type and bind call; after construction it changes
     * only through UpdaterCallback.setCurrent.
     */
    private var items = StreamItems()

    /**
     * The lambda turns the StreamItems it receives into one holding these streams and totalCount;
     * items itself is not assigned here.
     */
    fun updateStreams(streams: List<IStream>, totalCount: Int) {
        updater.scheduleUpdate {
            it.withStreams(streams, totalCount)
        }
    }

    override fun getItemCount() = items.count()

    /**
     * The snapshot's view types must be the 7 and 8 handled in onCreateViewHolder, or rows fall
     * back to the empty placeholder.
     */
    override fun getItemViewType(position: Int) = items.viewTypeAt(position)

    /**
     * The nested holder binds the single nestedListItem whatever its position; EmptyHolder and any
     * other holder are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is StreamsHolder -> holder.bind(items.streamAt(position))
        is StreamsNestedHolder -> holder.bind(items.nestedListItem())
        else -> {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            7 -> {
                StreamsHolder(
                    NestedStreamsBinding.inflate(inflater, parent, false),
                    { position -> clickListener.onStreamClick(position) },
                    themes
                )
            }

            8 ->
                StreamsNestedHolder(
                    StreamItemBinding.inflate(inflater, parent, false),
                    clickListener
                )

            // any other view type gets an empty placeholder view
            else -> EmptyHolder(View(context))
        }

    inner class UpdaterCallback : ListUpdater.ListUpdaterCallback<StreamItems> {

        override fun getCurrent(): StreamItems {
            return items
        }

        override fun setCurrent(holder: StreamItems) {
            items = holder
        }

        /**
         * The diff compares two whole snapshots, the old one from getCurrent and the one produced
         * by the scheduled lambda.
         */
        override fun computeDiff(oldHolder: StreamItems, newHolder: StreamItems): DiffUtil.Callback {
            return StreamsDiffCallback(oldHolder, newHolder)
        }
    }
}
