/*
 * Lists the settings categories with dividers between groups and reports taps on a category. The
 * rows come from a SettingsDataHolder, which is replaced rather than edited. updateSettingsItems
 * asks ListUpdater to build a replacement from the new models. UpdaterCallback supplies the
 * current holder, a SettingsDiffCallback that compares the old and new holders, and the hook that
 * swaps the new holder in. The row count, view type and bound item are all read from whichever
 * holder is current.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v2.utils.ListUpdater
import unnamed.CategoryViewHolder
import unnamed.DividerViewHolder
import ru.lorrevio.client.v3.ui.photoviewer.adapter.holder.EmptyViewHolder
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ItemCategoryBinding
import unnamed.SettingItemModel
import unnamed.SettingsDiffCallback

class SettingsAdapter(
    private val context: Context,
    scopes: Scopes,
    private val settingSelected: (settingCategory: SettingCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Starts with no models, so the list shows zero rows until the first update is applied.
     */
    private var dataHolder = SettingsDataHolder()
    private val listUpdater = ListUpdater(scopes, this, UpdaterCallback())

    fun updateSettingsItems(items: List<SettingItemModel>) {
        // Of the holder passed in, only withItems is used, and it builds a fresh holder from items
        // alone.
        listUpdater.scheduleUpdate { holder ->
            holder.withItems(items)
        }
    }

    override fun getItemCount() = dataHolder.itemCount

    override fun getItemViewType(position: Int) = dataHolder.getItemType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider and empty rows carry no data, so only category rows are bound.
        if (holder is CategoryViewHolder) {
            val item = dataHolder.getItem(position)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1 is a category row, 2 is a divider
        return when (viewType) {
            1 -> {
                val binding = ItemCategoryBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding, settingSelected)
            }
            2 -> {
                val view = inflater.inflate(R.layout.setting_divider_layout, parent, false)
                DividerViewHolder(view)
            }
            else -> {
                // Any other type code gets a blank view rather than failing creation.
                val view = View(context)
                EmptyViewHolder(view)
            }
        }
    }

    private inner class UpdaterCallback : ListUpdater.Callback<SettingsDataHolder> {
        override fun createDiffCallback(oldHolder: SettingsDataHolder, newHolder: SettingsDataHolder): DiffUtil.Callback
                = SettingsDiffCallback(oldHolder, newHolder)

        override fun getCurrentHolder() = dataHolder

        override fun applyHolder(newHolder: SettingsDataHolder) {
            dataHolder = newHolder
        }
    }

}
