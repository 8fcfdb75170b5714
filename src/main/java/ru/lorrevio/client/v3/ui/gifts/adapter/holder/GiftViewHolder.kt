package ru.lorrevio.client.v3.ui.gifts.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.GiftBinding
import ru.lorrevio.client.model.api.graphql.gifts.IGift

/**
 * A received gift: a click opens the sender, or tells that the sender is gone; a long click hides
 * the gift's comment.
 */
class GiftViewHolder(
    binding: GiftBinding,
    private val hideCommentListener: (Int) -> Unit,
    private val openProfileListener: (Int) -> Unit,
    private val openProfileDeletedListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(gift: IGift) {
        itemView.setOnClickListener {
            val sender = gift.senderProfile
            if (sender != null) openProfileListener(sender.userId.toInt()) else openProfileDeletedListener()
        }
        itemView.setOnLongClickListener {
            if (!gift.message.isNullOrEmpty()) hideCommentListener(gift.id)
            !gift.message.isNullOrEmpty()
        }
    }
}
