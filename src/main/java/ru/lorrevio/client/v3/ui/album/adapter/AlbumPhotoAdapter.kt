/*
 * Feeds an album photo grid to a RecyclerView. Photos and an optional trailing load-more row are
 * held in an ItemsProvider snapshot. setPhotos builds a new snapshot, diffs it against the current
 * one with DiffCallback, and swaps it in before dispatching updates. View type lookup, item count
 * and binding all read the current snapshot. Photo rows are bound by PhotoViewHolder, which takes
 * the click listener when the holder is created, and ItemOffsetDecoration sets per-position
 * spacing for the grid.
 */
package ru.lorrevio.client.v3.ui.album.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ItemV3AlbumPhotoBinding
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v3.ui.album.adapter.holder.LoadMoreViewHolder
import ru.lorrevio.client.v3.ui.album.adapter.holder.PhotoViewHolder

// View types used by the adapter and its items provider
private const val VIEW_TYPE_LOAD_MORE = 0
private const val VIEW_TYPE_PHOTO = 1

class AlbumPhotoAdapter(var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each PhotoViewHolder when it is created, so assign it before the list is first
     * shown; holders that already exist keep the listener they were given.
     */
    var photoClickListener: PhotoClickListener? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var itemsProvider: ItemsProvider = ItemsProvider()

    inner class EmptyViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    /**
     * Snapshot of the rows: photos fill positions 0 until photos.size, and when hasLoadMore is set
     * one load-more row follows at position photos.size.
     */
    class ItemsProvider {
        var hasLoadMore = false
        var photos: List<IOmniAlbumPhoto> = emptyList()

        val itemCount: Int
            get() = photos.size + if (hasLoadMore) 1 else 0

        // Throws for the load-more position, so callers must know the row is a photo first.
        fun getPhoto(position: Int): IOmniAlbumPhoto {
            return photos[position]
        }

        // Example: 5 photos with hasLoadMore give itemCount 6, and only position 5 is
        // VIEW_TYPE_LOAD_MORE; without hasLoadMore every position is a photo.
        fun getItemType(position: Int): Int {
            return if (hasLoadMore && position == photos.size) {
                VIEW_TYPE_LOAD_MORE
            } else {
                VIEW_TYPE_PHOTO
            }
        }
    }

    class DiffCallback(
        val oldItems: ItemsProvider,
        val newItems: ItemsProvider
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.itemCount
        }

        override fun getNewListSize(): Int {
            return newItems.itemCount
        }

        /**
         * Rows of different types never match, and photo rows match by photoId. Two load-more rows
         * always match, since a snapshot holds at most one.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItemType = oldItems.getItemType(oldItemPosition)
            val newItemType = newItems.getItemType(newItemPosition)
            return if (oldItemType != newItemType) {
                false
            } else if (oldItemType == VIEW_TYPE_PHOTO) {
                val oldPhoto = oldItems.getPhoto(oldItemPosition)
                val newPhoto = newItems.getPhoto(newItemPosition)
                oldPhoto.photoId == newPhoto.photoId
            } else true
        }

        /**
         * Always false, so DiffUtil reports every matched row as changed and each one is rebound
         * on every setPhotos call, even when the photo is unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }

    /**
     * Diffs a new provider snapshot against the current one, so only changed rows are rebound.
     */
    fun setPhotos(photos: List<IOmniAlbumPhoto>, hasLoadMore: Boolean) {
        val newItems = ItemsProvider().also {
            it.photos = photos
            it.hasLoadMore = hasLoadMore
        }
        // Computed while itemsProvider still holds the old snapshot, because DiffCallback needs
        // both the old and the new one.
        val diff = DiffUtil.calculateDiff(DiffCallback(itemsProvider, newItems))
        // Swap before dispatching: the notify calls make RecyclerView read counts, types and
        // photos back from this adapter, which must already reflect the new list.
        itemsProvider = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        return itemsProvider.getItemType(position)
    }

    override fun getItemCount(): Int {
        return itemsProvider.itemCount
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType only yields the two constants, and the bare View holder is the fallback
        // for any other view type.
        return when (viewType) {
            VIEW_TYPE_LOAD_MORE -> LoadMoreViewHolder(
                view = layoutInflater.inflate(
                    R.layout.item_v3_photos_loading_more,
                    parent,
                    false
                ),
            )
            VIEW_TYPE_PHOTO -> PhotoViewHolder(
                ItemV3AlbumPhotoBinding.inflate(layoutInflater, parent, false),
                photoListener = photoClickListener
            )
            else -> EmptyViewHolder(View(context))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder type decides whether to bind, so load-more rows are skipped and getPhoto is
        // never called for their position.
        if (holder is PhotoViewHolder) {
            val photo = itemsProvider.getPhoto(position)
            holder.bind(photo)
        }
    }

    interface PhotoClickListener {
        fun onPhotoClick(photoId: Long)

        fun onUnderReviewClick()

        fun onRejectedClick()

        fun onPendingClick()
    }

    /**
     * Offsets go to Rect.set as left, top, right, bottom. Position 0 gets unitPadding on all four
     * sides, and every later position gets no top offset and unitPadding at the bottom. Odd
     * positions take unitPadding left and gridPadding right, and even positions take the reverse.
     * The exception is position spanCount - 1 when spanCount is even, which gets unitPadding on
     * both sides. For example, with spanCount 2, position 1 gets unitPadding left and right, while
     * position 3 gets unitPadding left and gridPadding right.
     */
    class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        /**
         * Defaults to 0, which makes spanCount - 1 equal -1, so no real position takes the
         * both-sides case; set it to the grid's span count before layout.
         */
        var spanCount = 0
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            val unitPadding = view.context.resources
                .getDimensionPixelSize(R.dimen.universal_side_padding)
            val gridPadding = view.context.resources
                .getDimensionPixelSize(R.dimen.encounters_trip_grid_item_spacing)

            if (itemPosition == 0) outRect[unitPadding, unitPadding, unitPadding] =
                unitPadding else if (!(itemPosition == spanCount - 1 && spanCount % 2 == 0)) {
                when (itemPosition % 2) {
                    1 -> outRect[unitPadding, 0, gridPadding] = unitPadding
                    0 -> outRect[gridPadding, 0, unitPadding] = unitPadding
                }
            } else outRect[unitPadding, 0, unitPadding] = unitPadding
        }
    }

}
