/*
 * Shows the loaded viewers and, while setHasMore(true) is in effect, one progress row after them.
 * Binding that progress row is what triggers paging: the load-more listener is called each time
 * the row is bound, so the caller has to ignore requests made while a page is already loading.
 * Pages are appended with addItems and removed with clear. Each change redraws the whole list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.IStreamUserProfileFull

/**
 * Rows of stream viewers (photo, name and age); while the server has more, a progress row ends the
 * list and asks for the next page when it is shown.
 */
class StreamViewersAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<IStreamUserProfileFull>()
    private var hasMore = false
    private var onProfileClick: ((IStreamUserProfileFull) -> Unit)? = null
    private var onLoadMore: (() -> Unit)? = null

    fun setOnProfileClickListener(listener: (IStreamUserProfileFull) -> Unit) {
        onProfileClick = listener
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(viewers: List<IStreamUserProfileFull>) {
        items.addAll(viewers)
        notifyDataSetChanged()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    /**
     * For example, 20 viewers with hasMore set give a count of 21, and position 20 is the progress
     * row.
     */
    override fun getItemCount(): Int = items.size + if (hasMore) 1 else 0

    /**
     * Any position at or beyond the last viewer is the progress row.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_VIEWER else TYPE_PROGRESS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_VIEWER) {
            ViewerHolder(inflater.inflate(R.layout.stream_viewer_item, parent, false))
        } else {
            // The progress row has no fields to fill, so a bare anonymous holder is enough.
            // onBindViewHolder recognises it because it is not a ViewerHolder.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_progressbar, parent, false)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ViewerHolder) {
            // This runs on every bind of the progress row, including a rebind after
            // notifyDataSetChanged.
            onLoadMore?.invoke()
            return
        }
        val viewer = items[position]
        val profile = viewer.profile
        // The row shows the name and age joined by a comma, for example "Anna, 25".
        holder.name.text = "${profile.name}, ${profile.age}"
        Glide.with(holder.photo).load(profile.squarePhotoUrl).into(holder.photo)
        // The listener receives the whole viewer entry, not only its profile.
        holder.itemView.setOnClickListener { onProfileClick?.invoke(viewer) }
    }

    private class ViewerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.viewer_photo)
        val name: TextView = view.findViewById(R.id.viewer_name)
    }

    companion object {
        private const val TYPE_VIEWER = 0
        private const val TYPE_PROGRESS = 1
    }
}
