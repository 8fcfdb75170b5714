package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ChoiceItemBinding
import unnamed.SettingItem

/**
 * A choice list where a tap picks the item: the listener is told the item is now selected. A
 * restricted item tapped without VIP clears the selection instead.
 */
class SingleChoiceAdapter(
    inflater: LayoutInflater,
    scopes: Scopes,
    accountGateway: AccountGateway,
    itemClickListener: ChoiceSettingsAdapter.ChoiceSettingsItemClickListener?
) : ChoiceSettingsAdapter(inflater, scopes, accountGateway, itemClickListener) {

    private val settingClickListener: (SettingItem, Int) -> Unit = { item, _ ->
        if (item.isRestricted && !accountGateway.hasVip) {
            itemClickListener?.onSelectionCleared()
        } else {
            itemClickListener?.onItemSelected(item.id, true)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data.getItem(position)
        (holder as? MultiChoiceViewHolder)?.bind(item, position)
    }

    override fun createItemViewHolder(binding: ChoiceItemBinding): RecyclerView.ViewHolder {
        return MultiChoiceViewHolder(binding, settingClickListener) {}
    }
}
