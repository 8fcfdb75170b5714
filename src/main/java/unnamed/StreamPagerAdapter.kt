package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.lorrevio.client.v3.ui.streamview.ViewStreamFragment

/**
 * The pages of the stream viewer, one stream fragment per stream. When the last page is created
 * onNewPageRequest is called, so more streams can be loaded.
 */
class StreamPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var onNewPageRequest: (() -> Unit)? = null

    private val streams = mutableListOf<StreamItem>()

    fun setStreams(items: List<StreamItem>) {
        streams.clear()
        streams.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The page of the stream with this id; 0 when the id is null or not in the list.
     */
    fun getStreamPosition(streamId: Int?): Int =
        streams.indexOfFirst { it.streamId == streamId }.coerceAtLeast(0)

    fun getStream(position: Int): StreamItem? = streams.getOrNull(position)

    fun removeStream(streamId: Int) {
        val position = streams.indexOfFirst { it.streamId == streamId }
        if (position >= 0) {
            streams.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int = streams.size

    // Pages are told apart by stream id, so a removed stream's fragment is not reused for another.
    override fun getItemId(position: Int): Long = streams[position].streamId.toLong()

    override fun containsItem(itemId: Long): Boolean = streams.any { it.streamId.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        if (position == streams.size - 1) {
            onNewPageRequest?.invoke()
        }
        val stream = streams[position]
        return ViewStreamFragment.create(stream.accessType, stream.streamId, stream.photoUrl)
    }
}
