/*
 * Shows a list of links in a RecyclerView, headed by an optional title row and an optional
 * description row, and passes a tapped link to the LinkClickListener. State lives in an immutable
 * LinksDataHolder, which updateData replaces through listUpdater.scheduleUpdate.
 * LinksUpdaterCallback lets the updater read and swap that holder and builds a LinksDiffCallback
 * to compare two snapshots. The header rows come before the links, and headerCount turns adapter
 * positions back into indexes into items.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.v2.utils.ListUpdater

import unnamed.LinkInfo
import ru.lorrevio.client.core_module.utils.Scopes
import unnamed.emptyItems
import unnamed.isBlankString

class LinksAdapter(
        private val inflater: LayoutInflater,
        scopes: Scopes,
        var itemClickListener: LinkClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with no links and no headers, so the list shows no rows until an update is applied.
     */
    private var dataHolder: LinksDataHolder = LinksDataHolder()

    private val listUpdater: ListUpdater<LinksDataHolder> = ListUpdater(scopes, this, LinksUpdaterCallback())

    override fun getItemCount(): Int {
        return dataHolder.getItemCount()
    }

    /**
     * Returns 1 for the title, 2 for the description and 0 for a link; creation and binding both
     * switch on these values.
     */
    override fun getItemViewType(position: Int): Int {
        return dataHolder.getViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            1 -> {
                holder.itemView.findViewById<TextView>(com.facebook.R.id.title).text = dataHolder.getTitle()
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.description).text = dataHolder.getDescription()
            }
            else -> {
                val item = dataHolder.getItem(position)
                // The link text comes from the item's string resource, resolved through the row's
                // context each time the row is bound.
                holder.itemView.findViewById<TextView>(R.id.link).text = holder.itemView.context.getString(item.getTitleResId())
                holder.itemView.setOnClickListener { view ->
                    handleItemClick(this, item, view)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val titleView = inflater.inflate(R.layout.change_field_title, parent, false)
                LinksTitleViewHolder(titleView)
            }
            2 -> {
                val titleView = inflater.inflate(R.layout.change_field_description, parent, false)
                LinksDescriptionViewHolder(titleView)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.link_list_item, parent, false)
                LinkViewHolder(itemView)
            }

        }

        return viewHolder
    }

    /**
     * Items, title and description are all replaced together; nothing from the previous holder is
     * kept.
     */
    fun updateData(items: List<LinkInfo>, title: String?, description: String?) {
        listUpdater.scheduleUpdate {
            it.withData(items, title, description)
        }
    }

    internal class LinksTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class LinksDescriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class LinksUpdaterCallback : ListUpdater.Callback<LinksDataHolder> {

        override fun getCurrentHolder(): LinksDataHolder {
            return dataHolder
        }

        override fun setCurrentHolder(newHolder: LinksDataHolder) {
            dataHolder = newHolder
        }

        override fun createDiffCallback(oldHolder: LinksDataHolder, newHolder: LinksDataHolder): DiffUtil.Callback {
            return LinksDiffCallback(oldHolder, newHolder)
        }

    }

    private inner class LinksDiffCallback(
            val oldData: LinksDataHolder,
            val newData: LinksDataHolder
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.getItemCount()
        }

        override fun getNewListSize(): Int {
            return newData.getItemCount()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Header rows always count as unchanged. Link rows are compared by getKey alone, so
            // two links with the same key count as having the same content.
            if (newData.getViewType(newItemPosition) != 0) {
                return true
            }

            val oldType = oldData.getItem(oldItemPosition).getKey()
            val newType = newData.getItem(newItemPosition).getKey()
            return oldType == newType
        }

        /**
         * Rows match only by kind: title to title, description to description, and any link to any
         * link.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = oldData.getViewType(oldItemPosition)
            val newType = newData.getViewType(newItemPosition)
            return oldType == newType
        }
    }

    private inner class LinksDataHolder {
        val items: List<LinkInfo>
        private val title: String?
        private val description: String?
        val hasTitle: Boolean
        val hasDescription: Boolean

        /**
         * Ranges from 0 to 2: one for each header that is present.
         */
        private val headerCount: Int
            get() {
                var count = 0
                if (hasTitle) {
                    count++
                }
                if (hasDescription) {
                    count++
                }
                return count
            }

        constructor(items: List<LinkInfo> = emptyItems(), title: String? = null, description: String? = null) {
            this.items = items
            this.title = title
            this.description = description
            // Blank text counts as absent, so a header made only of spaces gets no row.
            this.hasTitle = !(title == null || title.isBlankString())
            this.hasDescription = !(description == null || description.isBlankString())
        }

        /**
         * With both a title and a description, headerCount is 2, so adapter position 2 maps to
         * items[0]; with only a description, it maps to items[1].
         */
        fun toDataPosition(adapterPosition: Int) = adapterPosition - headerCount

        fun getItem(position: Int) = items[toDataPosition(position)]

        // View type: 1 for the title, 2 for the description, 0 for a link
        fun getViewType(position: Int): Int {
            // A header that is absent has position -1, which no row has, so missing headers never
            // take a row. When both headers are present their positions differ, so the checks
            // never clash.
            return when (position) {
                getTitlePosition() -> 1
                getDescriptionPosition() -> 2
                else -> 0
            }
        }

        fun getItemCount() = items.size + headerCount

        fun getTitle() = title

        fun getDescription() = description

        fun getTitlePosition() = if (hasTitle) 0 else -1
        /**
         * The description sits at 1 when there is a title, at 0 when it stands alone, and at -1
         * when it is absent.
         */
        fun getDescriptionPosition() = if (hasDescription) {
            if (hasTitle) { 1 } else { 0 }
        } else { -1 }

        fun withData(items: List<LinkInfo>, title: String?, description: String?): LinksDataHolder {
            return LinksDataHolder(items, title, description)
        }
    }

    interface LinkClickListener {
        fun onLinkClick(linkInfo: LinkInfo)
    }

    companion object {

        /**
         * When no listener is set, the tap is ignored.
         */
        private fun handleItemClick(adapter: LinksAdapter,
                                    item: LinkInfo,
                                    view: View) {
            adapter.itemClickListener?.onLinkClick(item)
        }

    }
}
