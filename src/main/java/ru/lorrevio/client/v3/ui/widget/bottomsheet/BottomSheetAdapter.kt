/*
 * Renders bottom-sheet entries in a RecyclerView with two row layouts: a regular row with optional
 * icon and a cancel-style row with text only. getItemViewType maps each element's type to view
 * type 0 or 1, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the
 * element to that holder's bind. Both holders send taps to the listener given at construction;
 * with a null listener, taps do nothing.
 */
package ru.lorrevio.client.v3.ui.widget.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.databinding.ItemBottomSheetBinding
import ru.lorrevio.client.databinding.ItemBottomSheetCancelBinding
import ru.lorrevio.client.v2.view.setGone
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.common.model.bottomsheet.BottomSheetListElement

internal class BottomSheetAdapter(
    context: Context,
    val items: List<BottomSheetListElement>,
    val listener: BottomSheetListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the construction context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface BottomSheetListener {
        fun onItemClick(item: BottomSheetListElement)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // cancel (-100) and back (-101) items use the cancel layout
        return when (item.type) {
            -100,
            -101 -> 1
            else ->  0
        }
    }

    /**
     * Dispatches by holder class rather than by view type, so a placeholder holder from the else
     * branch of onCreateViewHolder is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is BottomSheetItemViewHolder) {
            holder.bind(item, listener)
        } else if (holder is BottomSheetCancelViewHolder) {
            holder.bind(item, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemBottomSheetBinding.inflate(inflater, parent, false)
                BottomSheetItemViewHolder(binding)
            }
            1 -> {
                val binding = ItemBottomSheetCancelBinding.inflate(inflater, parent, false)
                BottomSheetCancelViewHolder(binding)
            }
            else -> {
                // Any view type other than 0 or 1 gets an empty placeholder view; getItemViewType
                // here returns only 0 or 1, so this branch is not reached from this adapter.
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
        }
    }

    inner class BottomSheetItemViewHolder(val binding: ItemBottomSheetBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is created, before any bind changes the color, so a recycled
         * row can restore the layout's original title colors.
         */
        private val defaultTitleColors = binding.title.textColors

        /**
         * The icon is toggled on every bind because holders are recycled: a row reused for an
         * element without an icon must hide the icon a previous element showed.
         */
        fun bind(model: BottomSheetListElement, listener: BottomSheetListener?) {
            if (model.icon != null) {
                binding.icon.show()
                binding.icon.setImageDrawable(AppCompatResources.getDrawable(itemView.context, model.icon))
            } else {
                binding.icon.setGone()
            }
            binding.title.text = model.title
            // When color is null, the title uses the layout's default color.
            model.color?.let {
                binding.title.setTextColor(it)
            } ?: binding.title.setTextColor(defaultTitleColors)

            // The click listener is replaced on each bind so a tap reports the element currently
            // bound, not one from an earlier use of this holder.
            itemView.setOnClickListener { view ->
                dispatchClick(listener, model, view)
            }
        }

        private fun dispatchClick(listener: BottomSheetListener?, item: BottomSheetListElement, view: View) {
            listener?.onItemClick(item)
        }
    }

    inner class BottomSheetCancelViewHolder(val binding: ItemBottomSheetCancelBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the label, its color when the element has one, and the tap handler for cancel and
         * back entries.
         */
        fun bind(model: BottomSheetListElement, listener: BottomSheetListener?) {
            binding.cancel.text = model.title
            model.color?.let {
                binding.cancel.setTextColor(it)
            }

            itemView.setOnClickListener { view ->
                dispatchClick(listener, model, view)
            }
        }

        private fun dispatchClick(listener: BottomSheetListener?, item: BottomSheetListElement, view: View) {
            listener?.onItemClick(item)
        }
    }
}
