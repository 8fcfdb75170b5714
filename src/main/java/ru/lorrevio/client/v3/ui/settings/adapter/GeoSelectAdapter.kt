/*
 * Shows a list of location choices in a RecyclerView, with an optional title row above them and a
 * check icon on the selected choice. All list state lives in an immutable GeoSelectDataHolder.
 * updateData, updateVip and taps each build a new holder through withItems, withVip or
 * withSelected and pass it on with listUpdater.scheduleUpdate. The updater reads and replaces the
 * adapter's holder through GeoSelectUpdaterCallback and compares old and new holders with a
 * GeoSelectDiffCallback. Adapter positions count the title row, so every item lookup subtracts it
 * through toDataPosition.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ru.lorrevio.client.R

import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v2.view.search.settings.SearchFiltersEnum
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem

import ru.lorrevio.client.core_module.utils.Scopes

class GeoSelectAdapter(
        private val inflater: LayoutInflater,
        scopes: Scopes,
        var itemClickListener: GeoSelectItemListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with no items, no title and no VIP, so getItemCount is 0 until the first scheduled
     * update is applied.
     */
    private var dataHolder: GeoSelectDataHolder = GeoSelectDataHolder()

    private val listUpdater: ListUpdater<GeoSelectDataHolder> =
            ListUpdater(scopes, this, GeoSelectUpdaterCallback())

    override fun getItemCount(): Int {
        return dataHolder.getItemCount()
    }

    /**
     * Returns 1 for the title row and 0 for a choice row; onCreateViewHolder and onBindViewHolder
     * branch on these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return dataHolder.isTitlePosition(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            with(holder.itemView) {
                findViewById<TextView>(R.id.title).text = dataHolder.getTitle()
            }
            return
        }

        // getItem expects an adapter position and subtracts the title offset, so with a title
        // present, position 1 maps to items[0].
        val choice = dataHolder.getItem(position)

        val indicator = holder.itemView.findViewById<ImageView>(com.mamba.lite.R.id.choosen_indicator)
        holder.itemView.findViewById<TextView>(com.mamba.lite.R.id.choice_name).text = choice.name

        if (choice.selected) {
            indicator.setImageResource(com.mamba.lite.R.drawable.ic_check_light_blue)
            indicator.show()

        } else {
            indicator.hide()
        }

        // The listener captures this bind's choice and position. A selection change still reaches
        // it, because changing the selected flag makes the item unequal to the old one, so the row
        // is rebound.
        holder.itemView.setOnClickListener { view ->
            handleItemClick(choice, this, position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val titleView = inflater.inflate(com.mamba.lite.R.layout.change_field_title, parent, false)
                GeoSelectTitleViewHolder(titleView)
            }
            else -> {
                val itemView = inflater.inflate(com.mamba.lite.R.layout.change_field_choice_item, parent, false)
                GeoSelectChoiceViewHolder(itemView)
            }

        }
        return viewHolder
    }

    /**
     * Only the items and title are replaced; the current VIP flag carries over into the new
     * holder.
     */
    fun updateData(items: List<VariantItem>, title: String?) {
        listUpdater.scheduleUpdate {
            it.withItems(items, title)
        }
    }

    /**
     * Items and title carry over; the flag is read when a tap happens, to decide whether the
     * other-country choice is allowed.
     */
    fun updateVip(hasVip: Boolean) {
        listUpdater.scheduleUpdate {
            it.withVip(hasVip)
        }
    }

    internal class GeoSelectTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class GeoSelectChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Connects the updater to this adapter's dataHolder field and supplies the diff it uses
     * between two holders.
     */
    private inner class GeoSelectUpdaterCallback : ListUpdater.Callback<GeoSelectDataHolder> {

        override fun getCurrentHolder(): GeoSelectDataHolder {
            return dataHolder
        }

        override fun applyHolder(newHolder: GeoSelectDataHolder) {
            dataHolder = newHolder
        }

        override fun createDiffCallback(oldHolder: GeoSelectDataHolder, newHolder: GeoSelectDataHolder): DiffUtil.Callback {
            return GeoSelectDiffCallback(oldHolder, newHolder)
        }

    }

    private inner class GeoSelectDiffCallback(
            val oldData: GeoSelectDataHolder,
            val newData: GeoSelectDataHolder
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.getItemCount()
        }

        override fun getNewListSize(): Int {
            return newData.getItemCount()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Title rows always count as unchanged. Choice rows are redrawn when any field of
            // their item differs, so a new name or value rebinds the row and the item its tap
            // reports.
            return newData.isTitlePosition(newItemPosition) != 0 || oldData.getItem(oldItemPosition) ==
                    newData.getItem(newItemPosition)
        }

        /**
         * Rows match only by kind, so any choice row matches any other choice row. When the counts
         * are equal, DiffUtil pairs the rows in place and relies on areContentsTheSame to decide
         * which ones to redraw.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = oldData.isTitlePosition(oldItemPosition)
            val newType = newData.isTitlePosition(newItemPosition)
            return oldType == newType
        }
    }

    interface GeoSelectItemListener {
        fun onVipRequired()

        fun onOtherSelected(variant: VariantItem)

        fun onNearSelected(variant: VariantItem)

        fun onVariantSelected(variant: VariantItem)
    }

    private inner class GeoSelectDataHolder {
        val items: List<VariantItem>
        val hasTitle: Boolean
        private val title: String?
        private val hasVip: Boolean

        private val titleOffset: Int
            get() = if (hasTitle) 1 else 0

        constructor(items: List<VariantItem> = emptyList(), title: String? = null, hasVip: Boolean = false) {
            this.items = items
            this.title = title
            this.hasVip = hasVip
            // A blank title counts as no title, so a title made only of spaces adds no row and
            // shifts no positions.
            this.hasTitle = !(title == null || title.isBlank())
        }

        /**
         * With a title, adapter position 3 becomes data index 2; without a title the two positions
         * are the same.
         */
        fun toDataPosition(adapterPosition: Int) = adapterPosition - titleOffset

        fun getItem(position: Int) = items[toDataPosition(position)]

        // View type: 1 for the title row, 0 for a choice row
        fun isTitlePosition(position: Int) = if (position == getTitlePosition()) 1 else 0

        /**
         * The count includes the title row, so 4 items with a title give 5 rows.
         */
        fun getItemCount() = items.size + (if (hasTitle) 1 else 0)

        fun getTitle() = title

        fun getHasVip() = hasVip

        /**
         * -1 never equals a real position, so when there is no title, isTitlePosition returns 0
         * for every row.
         */
        fun getTitlePosition() = if (hasTitle) 0 else -1

        fun withItems(items: List<VariantItem>, title: String?): GeoSelectDataHolder {
            return GeoSelectDataHolder(items, title, hasVip)
        }

        fun withVip(hasVip: Boolean): GeoSelectDataHolder {
            return GeoSelectDataHolder(items, title, hasVip)
        }

        /**
         * position must be the adapter position of a choice row; a title position would map to
         * index -1.
         */
        fun withSelected(position: Int): GeoSelectDataHolder {

            // Every item is copied with selected cleared, so only the item at position ends up
            // selected. The items held by the old holder are left unchanged.
            val newItems: MutableList<VariantItem> = ArrayList(this.items.map {
                VariantItem(it.name, it.value, it.country, it.region, false)
            })

            val dataPosition = toDataPosition(position)
            newItems[dataPosition].selected = true

            return GeoSelectDataHolder(newItems, title, hasVip)
        }
    }

    companion object{
        /**
         * Routes a tap by the item's value. The other-country choice needs VIP and otherwise calls
         * onVipRequired, and the other choice only reports onOtherSelected. Near and plain
         * variants report the tap and then schedule withSelected, so only those two kinds move the
         * check mark. If the listener is null, nothing is reported, but the selection still
         * updates.
         */
        private fun handleItemClick(item: VariantItem,
                                    adapter: GeoSelectAdapter,
                                    position: Int,
                                    view: View) {

            when (item.value) {
                SearchFiltersEnum.FILTER_OTHER_COUNTRY.value -> {
                    // VIP is read from the holder that is current at tap time, not at bind time.
                    if (adapter.dataHolder.getHasVip()) {
                        adapter.itemClickListener?.onOtherSelected(item)
                    }else {
                        adapter.itemClickListener?.onVipRequired()
                    }
                }
                SearchFiltersEnum.FILTER_OTHER.value -> {
                    adapter.itemClickListener?.onOtherSelected(item)
                }

                SearchFiltersEnum.FILTER_NEAR.value -> {
                    adapter.itemClickListener?.onNearSelected(item)
                    adapter.listUpdater.scheduleUpdate {
                        it.withSelected(position)
                    }
                }

                else -> {
                    adapter.itemClickListener?.onVariantSelected(item)
                    adapter.listUpdater.scheduleUpdate {
                        it.withSelected(position)
                    }
                }
            }
        }
    }
}
