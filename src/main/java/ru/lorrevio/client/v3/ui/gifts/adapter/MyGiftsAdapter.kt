/*
 * Shows a user's gifts in a RecyclerView as an optional VIP row at position 0, one row per gift,
 * and an optional trailing load-more row whose binding asks the caller for the next page.
 * updateItems hands a builder to ListUpdater, which reaches the adapter through UpdaterCallback:
 * it reads the current GiftItems, diffs it against the new one with GiftDiffCallback and swaps it
 * in with applyHolder. GiftItems owns all position arithmetic, so getItemType, getGift and
 * indexOfGift each shift by one when a VIP present exists. Row types are the companion constants
 * shared by getItemViewType, onCreateViewHolder and the diff.
 */
package ru.lorrevio.client.v3.ui.gifts.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.model.api.graphql.gifts.IGift
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.databinding.GiftBinding
import ru.lorrevio.client.v3.ui.gifts.adapter.model.GiftList
import ru.lorrevio.client.v3.ui.gifts.adapter.holder.GiftViewHolder
import ru.lorrevio.client.databinding.LoadMoreBinding
import ru.lorrevio.client.v3.ui.album.adapter.holder.LoadMoreViewHolder
import unnamed.Logger
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.VipBinding
import ru.lorrevio.client.v3.ui.gifts.adapter.holder.VipViewHolder

class MyGiftsAdapter(
    scopes: Scopes,
    private val loadMoreListener: () -> Unit,
    private val hideCommentListener: (Int) -> Unit,
    private val openProfileListener: (Int) -> Unit,
    private val openProfileDeletedListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The updater gets read and write access to items only through UpdaterCallback.
     */
    private val updater = ListUpdater(scopes, this, UpdaterCallback())
    /**
     * Starts with no gifts, no VIP and no load-more row, so the count is 0 until the first update
     * is applied.
     */
    private var items = GiftItems(listOf(), null, false)

    override fun getItemCount() = items.getCount()

    override fun getItemViewType(position: Int) = items.getItemType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Check for IndexOutOfBoundsException
        if (position >= itemCount) {
            // Reached when a holder is bound past the current count; the bind is logged, reported
            // and skipped rather than letting getGift index out of range.
            Logger.error(
                this,
                "Failed to bind $holder with position $position, list size: " +
                        itemCount + "."
            )
            Logger.reportError(this, IllegalStateException("Index out of bounds."))
            return
        }
        // Bind
        if (holder is GiftViewHolder) {
            // getGift subtracts one from the position when a VIP row occupies position 0.
            holder.bind(items.getGift(position))
        } else if (holder is VipViewHolder) {
            holder.bind(items.vipPresent)
        } else if (holder is LoadMoreViewHolder) {
            // Binding the trailing row is what requests the next page; because areContentsTheSame
            // reports this row as changed, a later diff can rebind it and call the listener again.
            loadMoreListener()
        }
    }

    /**
     * Gift holders receive all three gift listeners, VIP holders only the profile listener, and
     * the load-more holder none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_LOAD_MORE -> {
                val binding = LoadMoreBinding.inflate(inflater, parent, false)
                LoadMoreViewHolder(binding.root)
            }
            ITEM_TYPE_GIFT -> {
                val binding = GiftBinding.inflate(inflater, parent, false)
                GiftViewHolder(binding, hideCommentListener, openProfileListener, openProfileDeletedListener)
            }
            ITEM_TYPE_VIP -> {
                val binding = VipBinding.inflate(inflater, parent, false)
                VipViewHolder(binding, openProfileListener)
            }
            else -> {
                // Any other type is reported and answered with a bare empty View, which
                // onBindViewHolder then leaves unbound.
                Logger.reportError(this, IllegalStateException("Wrong view type."))
                return UnknownViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Unknown ids are ignored because indexOfGift returns -1 for them.
     */
    fun notifyGiftChanged(giftId: Int) {
        val index = items.indexOfGift(giftId)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /**
     * The snapshot is built inside the lambda given to the updater, which decides when it runs and
     * when items is replaced.
     */
    fun updateItems(giftList: GiftList) {
        updater.scheduleUpdate {
            GiftItems(
                giftList.gifts,
                giftList.vipPresent,
                giftList.canLoadMore
            )
        }
    }

    /**
     * Snapshot of one list state, laid out as VIP row if present, then the gifts, then the
     * load-more row if more pages exist.
     */
    private class GiftItems(
        private val items: List<IGift>,
        val vipPresent: IVipPresent?,
        private val canLoadMore: Boolean
    ) {
        private val hasVipPresent: Boolean = vipPresent != null
        /**
         * Example: 5 gifts with a VIP present and canLoadMore true gives 2 extras, so getCount
         * returns 7.
         */
        private fun getExtraCount() = (if (canLoadMore) 1 else 0) + (if (hasVipPresent) 1 else 0)
        fun getGift(position: Int): IGift {
            // With a VIP row, position 1 maps to items[0]; callers only pass positions whose type
            // is ITEM_TYPE_GIFT.
            val index = if (hasVipPresent) position - 1 else position
            return items[index]
        }

        fun indexOfGift(giftId: Int): Int {
            // If no gift has the id, gift is null and indexOf on the list of non-null gifts
            // returns -1.
            val gift = items.firstOrNull { it.id == giftId }
            val index = items.indexOf(gift)
            // Example: with a VIP row, the gift at items[2] sits at adapter position 3.
            return if (index < 0) -1 else index + if (hasVipPresent) 1 else 0
        }

        fun getItemType(position: Int) = when {
            // Load-more is tested first, so it claims the last position; with a VIP, load-more and
            // no gifts, position 0 is VIP and 1 is load-more.
            canLoadMore && position == getCount() - 1 -> ITEM_TYPE_LOAD_MORE
            hasVipPresent && position == 0 -> ITEM_TYPE_VIP
            else -> ITEM_TYPE_GIFT
        }

        fun getCount() = items.size + getExtraCount()
    }

    /**
     * Takes the new snapshot first and the old one second, the order UpdaterCallback passes them
     * in.
     */
    private class GiftDiffCallback(
        private val newItemsProvider: GiftItems,
        private val oldItemsProvider: GiftItems
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItemsProvider.getCount()

        override fun getNewListSize() = newItemsProvider.getCount()

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = oldItemsProvider.getItemType(oldItemPosition)
            val newType = newItemsProvider.getItemType(newItemPosition)
            return when {
                oldType != newType -> {
                    false
                }
                // Gift rows match by id; VIP and load-more rows match any row of the same type.
                oldType == ITEM_TYPE_GIFT -> {
                    val oldGift = oldItemsProvider.getGift(oldItemPosition)
                    val newGift = newItemsProvider.getGift(newItemPosition)
                    oldGift.id == newGift.id
                }
                else -> {
                    true
                }
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = oldItemsProvider.getItemType(oldItemPosition)
            val newType = newItemsProvider.getItemType(newItemPosition)
            return when {
                oldType != newType -> {
                    false
                }
                // Only image, message and sender id are compared, so a change to any other gift
                // field does not rebind the row.
                oldType == ITEM_TYPE_GIFT -> {
                    val oldGift = oldItemsProvider.getGift(oldItemPosition)
                    val newGift = newItemsProvider.getGift(newItemPosition)
                    oldGift.imageUrl == newGift.imageUrl
                            && oldGift.message == newGift.message
                            && oldGift.senderProfile?.userId == newGift.senderProfile?.userId
                }
                else -> {
                    // VIP and load-more rows always report changed contents, so they are rebound
                    // on every diff in which they remain.
                    false
                }
            }
        }
    }

    /**
     * Inner so it can read and replace the adapter's items field.
     */
    private inner class UpdaterCallback : ListUpdater.Callback<GiftItems> {

        override fun getCurrentHolder() = items

        override fun applyHolder(newHolder: GiftItems) {
            items = newHolder
        }

        override fun createDiffCallback(
            oldHolder: GiftItems,
            newHolder: GiftItems
        ): DiffUtil.Callback {
            return GiftDiffCallback(
                newHolder,
                oldHolder
            )
        }
    }

    /**
     * Placeholder holder for unknown view types.
     */
    internal class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val ITEM_TYPE_GIFT = 0
        private const val ITEM_TYPE_LOAD_MORE = 1
        private const val ITEM_TYPE_VIP = 2
    }
}
