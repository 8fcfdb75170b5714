/*
 * Lists the groups as centred TextViews built in code. setGroups, updateGroup and setSelectionMode
 * each store one field and redraw every row. onBindViewHolder derives each row's text, selected
 * state and enabled state from those three fields. A tap reaches onGroupClick only outside
 * selection mode, and only for a group other than the marked one.
 */
package ru.lorrevio.client.v3.ui.content.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v3.mvp.content.model.UploadContentGroup

/**
 * The strip of content groups (photo, stream) of the upload screen; the selected group is marked,
 * a tap on a group is passed to [onGroupClick]. In selection mode the groups cannot be switched.
 */
class UploadContentGroupsAdapter(
    private val context: Context,
    private val onGroupClick: (UploadContentGroup) -> Unit
) : RecyclerView.Adapter<UploadContentGroupsAdapter.GroupHolder>() {

    private var groups: List<UploadContentGroup> = emptyList()
    /**
     * updateGroup sets this field and never calls onGroupClick. Until it is set, no row is marked.
     */
    private var selectedGroup: UploadContentGroup? = null
    private var selectionMode = false

    fun setGroups(groups: List<UploadContentGroup>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    /**
     * Marks the group shown as current; the adapter calls onGroupClick only from a tap.
     */
    fun updateGroup(group: UploadContentGroup) {
        selectedGroup = group
        notifyDataSetChanged()
    }

    fun setSelectionMode(isSelectionMode: Boolean) {
        selectionMode = isSelectionMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        // Each row wraps its text in width and fills the strip in height.
        val view = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            val padding = resources.getDimensionPixelSize(R.dimen.upload_content_item_padding)
            setPadding(padding, padding, padding, padding)
        }
        return GroupHolder(view)
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.text.setText(
            when (group) {
                UploadContentGroup.PHOTO -> R.string.upload_content_group_photo
                UploadContentGroup.STREAM -> R.string.upload_content_group_stream
            }
        )
        holder.text.isSelected = group == selectedGroup
        // With selection mode on and PHOTO marked, PHOTO stays enabled and STREAM is greyed out.
        // With selection mode off, every row is enabled.
        holder.text.isEnabled = !selectionMode || group == selectedGroup
        // The listener is set again on every bind, because a recycled holder must capture the
        // group of its new position.
        holder.text.setOnClickListener {
            // A tap on the group that is already marked does nothing, and so does any tap in
            // selection mode.
            if (!selectionMode && group != selectedGroup) {
                onGroupClick(group)
            }
        }
    }

    class GroupHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
