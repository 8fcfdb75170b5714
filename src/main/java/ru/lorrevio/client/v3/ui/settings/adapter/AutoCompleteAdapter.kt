/*
 * Shows VariantItem places as choice rows in a RecyclerView and reports a tapped item to the
 * listener. New lists go through ListUpdater, which is given the scopes, this adapter and a
 * callback. The callback hands over the current list, swaps in the new one and builds the DiffUtil
 * callback that compares the two. getItemCount and onBindViewHolder read items by position, and
 * only applyHolder replaces it.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem
import ru.lorrevio.client.core_module.utils.Scopes

/**
 * The places found by the geo place search, one choice row each; a tap reports the place. In
 * multi-select mode the rows show their selection marks.
 */
class AutoCompleteAdapter(
    private val inflater: LayoutInflater,
    scopes: Scopes,
    private val isMultiSelect: Boolean,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(picker: VariantItem)
    }

    /**
     * Replaced as a whole in applyHolder and not changed in place anywhere in this class.
     */
    private var items: List<VariantItem> = emptyList()

    private val listUpdater = ListUpdater(scopes, this, object : ListUpdater.Callback<List<VariantItem>> {
        override fun getCurrentHolder(): List<VariantItem> = items

        override fun applyHolder(newHolder: List<VariantItem>) {
            items = newHolder
        }

        override fun createDiffCallback(oldHolder: List<VariantItem>, newHolder: List<VariantItem>) =
            object : DiffUtil.Callback() {
                override fun getOldListSize() = oldHolder.size

                override fun getNewListSize() = newHolder.size

                // Two rows are the same place when their value fields are equal. A change in name
                // or selection then counts as a content change, detected by == on the whole item.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldHolder[oldItemPosition].value == newHolder[newItemPosition].value

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldHolder[oldItemPosition] == newHolder[newItemPosition]
            }
    })

    fun updateData(items: List<VariantItem>) {
        // The lambda returns the list passed in; when it is applied is left to ListUpdater.
        listUpdater.scheduleUpdate { items }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChoiceViewHolder(inflater.inflate(com.mamba.lite.R.layout.change_field_choice_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(com.mamba.lite.R.id.choice_name).text = item.name
        val indicator = holder.itemView.findViewById<ImageView>(com.mamba.lite.R.id.choosen_indicator)
        // The check mark shows only in multi-select mode; there, a selected item is marked.
        if (isMultiSelect && item.selected) {
            indicator.setImageResource(com.mamba.lite.R.drawable.ic_check_light_blue)
            indicator.show()
        } else {
            // Hiding in the else branch keeps a recycled row from carrying an earlier row's mark.
            indicator.hide()
        }
        // The listener captures the item bound at this moment, so a recycled row reports its
        // current item.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(item) }
    }

    private class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
