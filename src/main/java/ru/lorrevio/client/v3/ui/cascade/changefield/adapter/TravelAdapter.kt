/*
 * Lists countries with a checkbox that reflects each country's visible flag, optionally preceded
 * by a title row and a description row. TravelData is an immutable snapshot that maps adapter
 * positions either to header rows or to country indices, and the adapter reads every count, type
 * and bound value from the current snapshot. updateData hands ListUpdater a transform that builds
 * a new snapshot; TravelListCallback supplies the current snapshot, a TravelDiffCallback between
 * two snapshots, and the setter that installs the new one. Clicks on country rows go to the
 * OnCountryClickListener.
 */
package ru.lorrevio.client.v3.ui.cascade.changefield.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.mamba.lite.R
import java.util.Locale
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.v2.utils.ListUpdater
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.databinding.LinkListTravelBinding
import ru.lorrevio.client.databinding.ChangeFieldDescriptionBinding
import ru.lorrevio.client.databinding.ChangeFieldTitleBinding

/**
 * TYPE_COUNTRY is also the fallback for every position that is neither header.
 */
private const val TYPE_COUNTRY = 0
private const val TYPE_TITLE = 1
private const val TYPE_DESCRIPTION = 2

class TravelAdapter(
    private val inflater: LayoutInflater,
    scopes: Scopes,
    private var itemClickListener: OnCountryClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCountryClickListener {
        fun onCountryClick(country: Country)
    }

    class TravelData(
        private val items: List<Country>,
        val title: String?,
        val description: String?
    ) {

        /**
         * A header counts only when its text is non-null and has a non-whitespace character; null
         * or blank text removes its row entirely.
         */
        private val hasTitle = title?.isBlank()?.not() ?: false
        private val hasDescription = description?.isBlank()?.not() ?: false

        constructor() : this(emptyList(), null, null)

        /**
         * Subtracts the header rows: with a title and no description headerCount is 1, so adapter
         * position 3 maps to country index 2. A header position gives a negative index, and
         * getCountry would then throw.
         */
        fun toListIndex(adapterPosition: Int): Int {
            return adapterPosition - headerCount
        }

        fun getCountry(adapterPosition: Int): Country {
            val index = toListIndex(adapterPosition)
            return items[index]
        }

        /**
         * An absent header has NO_POSITION, which no real position equals, so its branch never
         * matches. With both headers, positions 0 and 1 are title and description and countries
         * start at 2.
         */
        fun getItemViewType(position: Int): Int {
            return when (position) {
                titlePosition -> TYPE_TITLE
                descriptionPosition -> TYPE_DESCRIPTION
                else -> TYPE_COUNTRY
            }
        }

        fun getItemCount(): Int {
            return headerCount + items.size
        }

        /**
         * Builds a new snapshot from the arguments alone; nothing from the receiver is kept.
         */
        fun copyWith(items: List<Country>, title: String?, description: String?): TravelData {
            return TravelData(items, title, description)
        }

        val headerCount: Int
            get() {
                return (if (hasTitle) 1 else 0) + (if (hasDescription) 1 else 0)
            }

        val titlePosition: Int
            get() {
                return if (hasTitle.not()) NO_POSITION else 0
            }

        // The description follows the title when both are shown
        val descriptionPosition: Int
            get() {
                return when {
                    hasDescription.not() -> NO_POSITION
                    hasTitle -> 1
                    else -> 0
                }
            }
    }

    class TravelDiffCallback(
        private val oldData: TravelData, private val newData: TravelData
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldData.getItemCount()

        override fun getNewListSize(): Int = newData.getItemCount()

        /**
         * Identity is the row type only, so any country row matches any other country row and each
         * header matches its counterpart.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData.getItemViewType(oldItemPosition) == newData.getItemViewType(newItemPosition)
        }

        /**
         * Country rows differ only when their visible flag differs, which is what picks the
         * checkbox drawable; header rows of the same type always count as equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldType = oldData.getItemViewType(oldItemPosition)
            val newType = newData.getItemViewType(newItemPosition)

            if (oldType != newType) return false

            if (newData.getItemViewType(newItemPosition) == TYPE_COUNTRY) {
                return oldData.getCountry(oldItemPosition).visible == newData.getCountry(
                    newItemPosition
                ).visible
            }
            return true
        }

    }

    /**
     * Starts empty with no headers, so the list shows nothing until the first scheduled update is
     * applied.
     */
    private var data = TravelData()

    private val updater = ListUpdater(
        scopes,
        this,
        TravelListCallback()
    )

    fun updateData(
        items: List<Country>, title: String?, description: String?
    ) {

        // The transform ignores the current snapshot and builds a whole new TravelData, so each
        // call replaces the items and both headers together.
        updater
            .scheduleUpdate { it.copyWith(items, title, description) }
    }

    override fun getItemCount(): Int {
        return data.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return data.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TITLE -> {
                ChangeFieldTitleBinding.bind(holder.itemView).apply {
                    title.text = data.title
                }
            }

            TYPE_DESCRIPTION -> {
                ChangeFieldDescriptionBinding.bind(holder.itemView).apply {
                    description.text = data.description
                }
            }

            else -> {
                val country = data.getCountry(position)

                LinkListTravelBinding.bind(holder.itemView).apply {

                    // Direction follows the default locale's layout direction at bind time and is
                    // applied to both the name and the whole row.
                    val shouldLTR = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
                    name.textDirection = if (shouldLTR) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL
                    root.textDirection = if (shouldLTR) View.TEXT_DIRECTION_LTR else View.TEXT_DIRECTION_RTL

                    name.text = country.name

                    // Passes the country captured at bind time; with a null listener the click
                    // does nothing.
                    root.setOnClickListener { itemClickListener?.onCountryClick(country) }

                    if (!country.visible) {
                        checkbox.setImageResource(R.drawable.ic_checkbox_off)
                    } else {
                        checkbox.setImageResource(R.drawable.ic_checkbox_on)
                    }
                }


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_TITLE -> {
                return TravelTitleHolder(
                    inflater.inflate(
                        R.layout.change_field_title, parent, false
                    )
                )
            }

            TYPE_DESCRIPTION -> {
                return TravelDescriptionHolder(
                    inflater.inflate(
                        R.layout.change_field_description, parent, false
                    )
                )
            }

            else -> {
                return TravelCountryHolder(
                    inflater.inflate(
                        R.layout.link_list_travel, parent, false
                    )
                )
            }
        }
    }

    class TravelTitleHolder(view: View) : RecyclerView.ViewHolder(view)
    class TravelDescriptionHolder(view: View) :
        RecyclerView.ViewHolder(view)

    class TravelCountryHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * applyHolder is the only place data is replaced, so counts and types seen by RecyclerView
     * change only through the updater.
     */
    inner class TravelListCallback : ListUpdater.Callback<TravelData> {
        override fun createDiffCallback(oldHolder: TravelData, newHolder: TravelData): DiffUtil.Callback {
            return TravelDiffCallback(oldHolder, newHolder)
        }

        override fun getCurrentHolder(): TravelData {
            return data
        }

        override fun applyHolder(newHolder: TravelData) {
            data = newHolder
        }

    }

}
