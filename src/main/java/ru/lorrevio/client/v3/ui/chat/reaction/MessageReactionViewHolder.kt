/*
 * Binds one reaction to a grid cell and passes taps on the cell to the adapter's listener with
 * that same item.
 */
package ru.lorrevio.client.v3.ui.chat.reaction

import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.databinding.RvItemGridMessageReactionBinding
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem

@Deprecated("")
class MessageReactionViewHolder(
    private val binding: RvItemGridMessageReactionBinding,
    private val listener: (ReactionGridItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(reaction: ReactionGridItem.Reaction) {
        // Only SYMBOL reactions get text and a click listener; any other type leaves the view as
        // it was.
        when(reaction.reaction.type) {
            Reaction.ReactionType.SYMBOL -> {
                binding.reactionValue.text = reaction.reaction.value

                binding.root.setOnClickListener { listener(reaction) }
            }
        }
    }
}
