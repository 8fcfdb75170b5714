/*
 * Shows a vertical list of ActionDialogItem actions with one row layout and forwards taps to an
 * optional SelectActionListener. Each bind sets the icon, text and color, shows the delimiter for
 * separated items, and sizes the vertical padding so that groups split by separators get wider
 * outer edges.
 */
package ru.lorrevio.client.v3.ui.widget.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.ItemActionDialogBinding
import ru.lorrevio.client.v2.view.dpToPx
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.setHidden
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogItem
import ru.lorrevio.client.v3.ui.chat.getNext

class SelectActionDialogAdapter(
    context: Context,
    private val items: List<ActionDialogItem>,
    val listener: SelectActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface SelectActionListener {
        fun onActionSelected(item: ActionDialogItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Always 0, so every row uses ActionItemViewHolder and the else branch in onCreateViewHolder
     * is not reached.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is ActionItemViewHolder) {
            holder.bind(item, position, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemActionDialogBinding.inflate(inflater, parent, false)
                ActionItemViewHolder(binding)
            }
            else -> {
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    inner class ActionItemViewHolder(val binding: ItemActionDialogBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ActionDialogItem, position: Int, listener: SelectActionListener?) {
            if (model.icon != null) {
                binding.icon.show()
                binding.icon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, model.icon))
            } else {
                binding.icon.setGone()
            }
            binding.title.text = model.text
            model.color?.let {
                binding.title.setTextColor(it)
            }

            itemView.setOnClickListener { view ->
                dispatchClick(listener, model, view)
            }

            binding.delimiter.setHidden(!model.separated)

            // First and last are found by comparing the bound element with the list ends using ==;
            // for items [A, B(separated), C], A gets top 20dp and bottom 20dp, B gets top 20dp and
            // bottom 10dp, C gets top 10dp and bottom 20dp.
            val isFirst = items.first() == model
            val isLast = items.last() == model
            // A missing next item counts as not separated, so only isLast widens the bottom
            // padding of the final row.
            val nextItemWithSeparator = items.getNext(position)?.separated ?: false

            val paddingTop = if (isFirst || model.separated) {
                20.dpToPx
            } else {
                10.dpToPx
            }

            val paddingBottom = if (isLast || nextItemWithSeparator) {
                20.dpToPx
            } else {
                10.dpToPx
            }

            // Only the top and bottom padding change, and they are recomputed on every bind, so
            // recycled rows don't keep stale spacing.
            binding.container.setPadding(binding.container.paddingLeft, paddingTop, binding.container.paddingRight, paddingBottom)
        }

        private fun dispatchClick(listener: SelectActionListener?, item: ActionDialogItem, view: View) {
            listener?.onActionSelected(item)
        }
    }
}
