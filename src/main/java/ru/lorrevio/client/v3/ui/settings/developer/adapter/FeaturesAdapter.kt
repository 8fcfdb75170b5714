/*
 * Renders a list of feature flags, optionally preceded by a title row, and reports row taps to a
 * listener. submitItems hands a new FeaturesDataHolder to ListUpdater, which gets the current
 * holder, a diff callback and a setter through UpdaterCallback. getItemCount, getItemViewType and
 * onBindViewHolder all read whichever holder was last applied. The holder maps adapter positions
 * to item indices by subtracting its header count.
 */
package ru.lorrevio.client.v3.ui.settings.developer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.v3.ui.settings.developer.FeatureWrapper

/**
 * View types and header offsets. POS_NO_TITLE is -1, so no real position ever matches it.
 */
private const val VIEW_TYPE_TITLE = 1
private const val VIEW_TYPE_CONTENT = 0
private const val HEADER_COUNT_EMPTY = 0
private const val HEADER_COUNT = 1
private const val POS_NO_TITLE = -1
private const val POS_TITLE = 0

class FeaturesAdapter(
    private val inflater: LayoutInflater,
    scopes: Scopes,
    private var itemClickListener: ItemClickListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole through applyHolder rather than edited in place.
     */
    private var dataHolder = FeaturesDataHolder()
    private val updater = ListUpdater(scopes, this, UpdaterCallback())

    override fun getItemCount(): Int {
        return  dataHolder.itemCount
    }

    override fun getItemViewType(position: Int): Int {
        return dataHolder.getViewType(position)
    }

    /**
     * The update lambda receives a holder and returns a copy carrying the new items and title, so
     * nothing changes until ListUpdater applies it.
     */
    fun submitItems(items: List<FeatureWrapper>, title: String?) {
        updater.scheduleUpdate {
            it.copyWith(items, title)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> holder.itemView.findViewById<TextView>(R.id.title).text = dataHolder.title
            else -> {
                val item = dataHolder.getItem(position)
                val context = holder.itemView.context

                val choosenIndicator = holder.itemView.findViewById<ImageView>(R.id.choosen_indicator)
                val choiceName = holder.itemView.findViewById<TextView>(R.id.choice_name)

                // Shows the flag name followed by the formatted flag number in parentheses.
                choiceName.text = item.flag + "  (" + context.getString(R.string.feature_item_text, item.flagNumber) + ")"
                // Each bind replaces the click listener, so a recycled view reports the item that
                // is now bound to it.
                holder.itemView.setOnClickListener {
                    itemClickListener?.onItemClick(item)
                }
                if (!item.isChecked) {
                    choosenIndicator.setImageResource(R.drawable.ic_checkbox_off)
                } else {
                    choosenIndicator.setImageResource(R.drawable.ic_checkbox_on)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than title, including content, gets the row layout.
        when (viewType) {
            VIEW_TYPE_TITLE -> {
                val view = inflater.inflate(R.layout.change_field_title, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }
            else -> {
                val view = inflater.inflate(R.layout.link_list_travel, parent, false)
                return object : RecyclerView.ViewHolder(view) {}
            }
        }
    }


    private inner class FeaturesDiffCallback(
        private val oldHolder: FeaturesDataHolder,
        private val newHolder: FeaturesDataHolder
    ) : DiffUtil.Callback() {

        /**
         * Positions count as the same item whenever their view types match, so any two content
         * rows are treated as one item and differences are left to areContentsTheSame.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldHolder.getViewType(oldItemPosition) == newHolder.getViewType(newItemPosition)
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Content rows are equal when flag name and checked state match, and flagNumber is not
            // compared. Two title rows always count as equal, even if the text changed.
            return if (oldHolder.getViewType(oldItemPosition) == newHolder.getViewType(newItemPosition)
            ) {
                if (newHolder.getViewType(newItemPosition) ==
                    VIEW_TYPE_CONTENT
                ) {
                    oldHolder.getItem(oldItemPosition).flag == newHolder.getItem(
                        newItemPosition
                    ).flag && oldHolder.getItem(oldItemPosition).isChecked == newHolder.getItem(
                        newItemPosition
                    ).isChecked
                } else {
                    true
                }
            } else {
                false
            }
        }

        override fun getNewListSize(): Int {
            return newHolder.itemCount
        }

        override fun getOldListSize(): Int {
            return oldHolder.itemCount
        }
    }

    private inner class UpdaterCallback : ListUpdater.Callback<FeaturesDataHolder> {
        override fun createDiffCallback(
            oldHolder: FeaturesDataHolder,
            newHolder: FeaturesDataHolder
        ): DiffUtil.Callback {
            return FeaturesDiffCallback(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): FeaturesDataHolder =
            dataHolder

        override fun applyHolder(newHolder: FeaturesDataHolder) {
            dataHolder = newHolder
        }
    }

    private inner class FeaturesDataHolder(
        private val items: List<FeatureWrapper> = emptyList(),
        val title: String? = null
    ) {
        /**
         * A null, empty or whitespace-only title counts as absent, so no header row is added.
         */
        private val hasTitle: Boolean = title.isNullOrBlank().not()
        val itemCount: Int
            get() = headerCount + items.size

        /**
         * Example: with a title and three items, itemCount is 4 and position 2 maps to item index
         * 1. Without a title, positions map one to one.
         */
        fun toItemIndex(adapterPosition: Int): Int {
            return adapterPosition - headerCount
        }

        val headerCount: Int
            get() = if (hasTitle) {
                HEADER_COUNT
            } else {
                HEADER_COUNT_EMPTY
            }

        fun getItem(position: Int): FeatureWrapper {
            return items[toItemIndex(position)]
        }

        /**
         * With no title, titlePosition is -1, so every position is content.
         */
        fun getViewType(position: Int): Int {
            return if (position == titlePosition) VIEW_TYPE_TITLE else VIEW_TYPE_CONTENT
        }

        val titlePosition: Int
            get() = if (hasTitle.not()) POS_NO_TITLE else POS_TITLE


        fun copyWith(
            items: List<FeatureWrapper>,
            title: String?
        ): FeaturesDataHolder {
            return FeaturesDataHolder(items, title)
        }
    }

    /**
     * Receives the FeatureWrapper bound to the tapped row.
     */
    interface ItemClickListener {
        fun onItemClick(flag: FeatureWrapper)
    }
}
