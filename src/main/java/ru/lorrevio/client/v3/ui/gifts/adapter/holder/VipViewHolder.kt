package ru.lorrevio.client.v3.ui.gifts.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.VipBinding
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent

/**
 * The gifted VIP row: a click opens the presenter's profile unless it is hidden or deleted.
 */
class VipViewHolder(
    binding: VipBinding,
    private val openProfileListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(present: IVipPresent?) {
        itemView.setOnClickListener {
            val profile = present?.profile
            if (present?.hidden == false && profile != null && !profile.deleted) {
                openProfileListener(profile.userId.toInt())
            }
        }
    }
}
