/*
 * Binds selectable setting rows into MultiChoiceViewHolder and turns their clicks into listener
 * calls. Every holder gets the same click lambda and the tooltip callback when it is created. On
 * bind it gets the item stored at that position in the inherited data. A click on a restricted
 * item while the account lacks VIP clears the selection instead of toggling the item.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import ru.lorrevio.client.v3.ui.settings.model.SettingDisableReason
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.ChoiceItemBinding
import unnamed.SettingItem

class MultiChoiceAdapter(
    inflater: LayoutInflater,
    scopes: Scopes,
    accountGateway: AccountGateway,
    itemClickListener: ChoiceSettingsAdapter.ChoiceSettingsItemClickListener?,
    private val onTooltipActionClicked: (SettingDisableReason) -> Unit
) : ChoiceSettingsAdapter(inflater, scopes, accountGateway, itemClickListener) {

    /**
     * The position argument is ignored, so only the item's flags and id decide which listener call
     * is made.
     */
    private val settingClickListener: (SettingItem, Int) -> Unit = { item, _ ->
        if (item.isRestricted && !accountGateway.hasVip) {
            itemClickListener?.onSelectionCleared()
        } else {
            // Passes the wanted new state, so clicking a checked item reports false.
            itemClickListener?.onItemSelected(item.id, !item.isChecked)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data.getItem(position)
        (holder as? MultiChoiceViewHolder)?.bind(item, position)
    }

    override fun createItemViewHolder(binding: ChoiceItemBinding): RecyclerView.ViewHolder {
        return MultiChoiceViewHolder(binding, settingClickListener, onTooltipActionClicked)
    }

}
