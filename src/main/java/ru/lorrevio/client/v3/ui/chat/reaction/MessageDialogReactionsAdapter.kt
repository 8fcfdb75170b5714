/*
 * Adapter for the padded reaction grid: each Reaction item becomes a clickable cell bound by
 * MessageReactionViewHolder, and each Empty item becomes a blank Space. getItemViewType picks the
 * number that tells onCreateViewHolder which holder to build, and submitItems swaps the whole
 * list.
 */
package ru.lorrevio.client.v3.ui.chat.reaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.RvItemGridMessageReactionBinding
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v3.ui.chat.action.model.ReactionGridItem

@Deprecated("")
class MessageDialogReactionsAdapter(
    context: Context,
    private var items: List<ReactionGridItem>,
    private val listener: (ReactionGridItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    fun submitItems(newItems: List<ReactionGridItem>) {
        items = newItems
        // The whole grid may differ from the first row (fillers shift the reactions), so all rows
        // are rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must stay in step with the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when(items[position]) {
        ReactionGridItem.Empty -> 1
        is ReactionGridItem.Reaction -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Empty cells have nothing to bind, and the as? cast skips binding when the holder is not
        // a reaction holder.
        when(item) {
            is ReactionGridItem.Reaction -> (holder as? MessageReactionViewHolder)?.bind(item)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        0 -> RvItemGridMessageReactionBinding.inflate(inflater, parent, false).let {
            MessageReactionViewHolder(it, listener)
        }
        // The Space fills the cell width and is 10 dp tall, so a filler takes a grid slot without
        // showing anything.
        1 -> object : RecyclerView.ViewHolder(Space(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                10.dpToPx()
            )
        }) {}
        else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
    }


}
