/*
 * Lists feature flags in a RecyclerView, with a title row first when a non-blank title is given,
 * and reports row clicks to an optional listener. FeaturesDataHolder maps adapter positions to
 * rows: the header, if present, sits at position 0 and shifts every item position by one.
 * updateData schedules a new holder through ListUpdater, and FeaturesUpdaterCallback hands over
 * the current holder, installs the new one and builds FeaturesDiffCallback to compare them.
 * Binding looks views up by id on every call instead of caching them in the view holders.
 */
package ru.lorrevio.client.v3.ui.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mamba.lite.R

import ru.lorrevio.client.v2.utils.ListUpdater

import unnamed.FeatureFlag
import ru.lorrevio.client.core_module.utils.Scopes

/**
 * Definition of items for features part of settings.
 */
class FeaturesAdapter(
    private val inflater: LayoutInflater,
    scopes: Scopes,
    private var itemClickListener: FeaturesItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listener to clicks on features.
     */
    fun interface FeaturesItemClickListener {
        /**
         * Callback for flag clicks.
         */
        fun onFlagClick(flag: FeatureFlag)
    }

    /**
     * Container for features.
     */
    class FeaturesDataHolder(
        val items: List<FeatureFlag>,
        private val title: String?
    ) {
        /**
         * A blank title counts as no title, so a title made of spaces gives no header row even
         * though getTitle still returns it.
         */
        private val hasTitle = !title.isNullOrBlank()

        constructor() : this(emptyList(), null)

        /**
         * Converts index of recycler to index of item.
         */
        fun toItemIndex(adapterPosition: Int): Int {
            // With a title, adapter position 3 maps to items[2]; without one, positions and
            // indices are equal. Header position 0 would map to -1, so only item positions may be
            // passed in.
            return adapterPosition - getHeaderCount()
        }

        /**
         * Provides header count [0, 1].
         */
        fun getHeaderCount(): Int {
            return if (hasTitle) 1 else 0
        }

        /**
         * Provides item for [position].
         */
        fun getItem(position: Int): FeatureFlag {
            val index = toItemIndex(position)
            return items[index]
        }

        /**
         * Provides view type of [position].
         */
        fun getItemType(position: Int): Int {
            return when (position) {
                // Without a title the header position is -1, which no real position equals, so
                // every row is an item.
                getHeaderPosition() -> TYPE_HEADER
                else -> TYPE_ITEM
            }
        }

        /**
         * Provides size of all data, include headers.
         */
        fun getCount(): Int {
            // A title plus five flags gives 6 rows.
            return getHeaderCount() + items.size
        }

        /**
         * Provides title of collection.
         */
        fun getTitle(): String? {
            return title
        }

        /**
         * Provides position of header element.
         */
        fun getHeaderPosition(): Int {
            return when (hasTitle) {
                true -> 0
                else -> -1
            }
        }

        /**
         * Creates a new holder with the given items and title.
         */
        fun withItems(items: List<FeatureFlag>, title: String?): FeaturesDataHolder {
            // Builds only from the arguments, so nothing from the current holder carries over.
            return FeaturesDataHolder(items, title)
        }

        companion object {
            const val TYPE_ITEM = 0
            const val TYPE_HEADER = 1
        }
    }

    private var data = FeaturesDataHolder()
    /**
     * Declared after data so that data is already set by the time the callback can read it.
     */
    private val updater = ListUpdater(scopes, this, FeaturesUpdaterCallback())

    /**
     * Update all data of list at once.
     */
    fun updateData(items: List<FeatureFlag>, title: String?) {
        updater.scheduleUpdate { it.withItems(items, title) }
    }

    override fun getItemCount(): Int = data.getCount()

    override fun getItemViewType(position: Int): Int {
        return data.getItemType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FeaturesDataHolder.TYPE_HEADER ->
                holder.itemView.apply {
                    findViewById<TextView>(R.id.title).text = data.getTitle()
                }

            else -> {
                val context = holder.itemView.context

                val im = data.getItem(position)

                val indicatorView: ImageView = holder.itemView.findViewById(R.id.choosen_indicator)
                val sourceIdView: TextView = holder.itemView.findViewById(R.id.choice_name)

                // The row text is the flag name, two spaces, then the formatted id string in
                // parentheses.
                sourceIdView.text = im.name +
                    "  (" + context.getString(R.string.feature_item_text, im.id) + ")"

                // The listener is set on every bind and captures this row's flag, so a recycled
                // view reports the flag it currently shows.
                holder.itemView.setOnClickListener {
                    itemClickListener?.onFlagClick(im)
                }

                // Only false shows the off checkbox; any other value shows it as on.
                when (im.enabled) {
                    false -> indicatorView.setImageResource(R.drawable.ic_checkbox_off)
                    else -> indicatorView.setImageResource(R.drawable.ic_checkbox_on)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FeaturesDataHolder.TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.change_field_title, parent, false)
                FeaturesTitleViewHolder(view)
            }

            else -> {
                // This layout must contain choosen_indicator and choice_name, because
                // onBindViewHolder looks up both ids.
                val view = inflater.inflate(R.layout.link_list_travel, parent, false)
                FeaturesItemViewHolder(view)
            }
        }
    }

    /**
     * Callback for updating data in features adapter.
     */
    inner class FeaturesUpdaterCallback : ListUpdater.Callback<FeaturesDataHolder> {

        override fun getCurrentHolder(): FeaturesDataHolder = data

        override fun applyHolder(newHolder: FeaturesDataHolder) {
            data = newHolder
        }

        override fun createDiffCallback(
            oldHolder: FeaturesDataHolder,
            newHolder: FeaturesDataHolder
        ): DiffUtil.Callback {

            return FeaturesDiffCallback(oldHolder, newHolder)
        }
    }

    class FeaturesDiffCallback(
        private val oldHolder: FeaturesDataHolder,
        private val newHolder: FeaturesDataHolder
    ) : DiffUtil.Callback() {
        /**
         * Types are compared first so that getItem is never called on a header position. For
         * items, only name and enabled are compared, so a change of id alone is not redrawn.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return when {
                oldHolder.getItemType(oldItemPosition) != newHolder.getItemType(newItemPosition) -> false

                newHolder.getItemType(newItemPosition) != FeaturesDataHolder.TYPE_HEADER -> {
                    oldHolder.getItem(oldItemPosition).name ==
                        newHolder.getItem(newItemPosition).name &&
                        oldHolder.getItem(oldItemPosition).enabled ==
                        newHolder.getItem(newItemPosition).enabled
                }

                else -> oldHolder.getTitle() == newHolder.getTitle()
            }
        }

        /**
         * Identity ignores which flag a row holds: any item matches any other item and the header
         * matches the header. The real difference is left to areContentsTheSame.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return when {
                oldHolder.getItemType(oldItemPosition) != newHolder.getItemType(newItemPosition) -> false

                else -> true
            }
        }

        override fun getNewListSize(): Int {
            return newHolder.getCount()
        }

        override fun getOldListSize(): Int {
            return oldHolder.getCount()
        }
    }
}
