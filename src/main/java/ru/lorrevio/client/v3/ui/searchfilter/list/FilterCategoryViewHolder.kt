/*
 * Binds one search filter row whose text, text style, edit marker and category icon all switch on
 * whether the filter is filled. A click on the row reports the bound filter to the adapter's
 * listener. The category of the last bound item can be read from outside, and showGoalsTooltip
 * anchors a tooltip on this row.
 */
package ru.lorrevio.client.v3.ui.searchfilter.list

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.searchfilter.model.FilterCategory
import ru.lorrevio.client.v3.ui.widgets.TooltipPopupWindow
import ru.lorrevio.client.databinding.FilterCategoryItemBinding
import unnamed.SearchFilterItem

class FilterCategoryViewHolder(
    private val binding: FilterCategoryItemBinding,
    private val clickListener: SearchFiltersAdapter.OnFilterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on each bind and null until the first one; only this class can change it.
     */
    var category: FilterCategory? = null
        private set

    /**
     * Bind list item and setup UI.
     */
    fun bind(filter: SearchFilterItem) {
        category = filter.category
        // Replaced on every bind, so a recycled holder reports the filter it currently shows
        // rather than an earlier one.
        itemView.setOnClickListener { clickListener.onFilterClick(filter) }
        // A filled filter shows its chosen value with the filled style and the edit icon; an empty
        // one falls back to the filter's name and the plain style.
        if (filter.isFilled) {
            binding.editIcon.show()
            binding.filterText.text = filter.value
            TextViewCompat.setTextAppearance(binding.filterText, R.style.Universal_Text_Filter_Filled)
        } else {
            binding.editIcon.hide()
            binding.filterText.text = filter.name
            TextViewCompat.setTextAppearance(binding.filterText, R.style.Universal_Text_Filter)
        }
        // The icon follows the same isFilled flag, so text and icon always change together.
        binding.filterIcon.setImageResource(getIconRes(filter.category, filter.isFilled))
    }

    /**
     * Get icon resource for different filter categories.
     */
    private fun getIconRes(category: FilterCategory, isFilled: Boolean): Int {
        // Each listed category maps to a pair of drawables, the plain one when filled and the
        // disabled one when empty; for example, AGE with isFilled false gives
        // ic_filter_age_disabled. Any category not listed gets ic_error whatever the flag, so a
        // new FilterCategory constant needs its own branch here.
        return when (category) {
            FilterCategory.LOCATION -> if (isFilled) R.drawable.ic_filter_location else R.drawable.ic_filter_location_disabled
            FilterCategory.DATING_GOALS -> if (isFilled) R.drawable.ic_filter_dating_goals else R.drawable.ic_filter_dating_goals_disabled
            FilterCategory.LOOK_FOR -> if (isFilled) R.drawable.ic_filter_look_for else R.drawable.ic_filter_look_for_disabled
            FilterCategory.AGE -> if (isFilled) R.drawable.ic_filter_age else R.drawable.ic_filter_age_disabled
            FilterCategory.MATERIAL_STATUS -> if (isFilled) R.drawable.ic_filter_material_status else R.drawable.ic_filter_material_status_disabled
            FilterCategory.HOME_STATUS -> if (isFilled) R.drawable.ic_filter_home_status else R.drawable.ic_filter_home_status_disabled
            FilterCategory.CHILDREN -> if (isFilled) R.drawable.ic_filter_children else R.drawable.ic_filter_children_disabled
            FilterCategory.EDUCATION -> if (isFilled) R.drawable.ic_filter_education else R.drawable.ic_filter_education_disabled
            FilterCategory.KNOWN_LANGUAGES -> if (isFilled) R.drawable.ic_filter_languages else R.drawable.ic_filter_languages_disabled
            FilterCategory.SMOKING_ATTITUDE -> if (isFilled) R.drawable.ic_filter_smoking else R.drawable.ic_filter_smoking_disabled
            FilterCategory.ALCOHOL_ATTITUDE -> if (isFilled) R.drawable.ic_filter_alcohol else R.drawable.ic_filter_alcohol_disabled
            FilterCategory.APPEARANCE -> if (isFilled) R.drawable.ic_filter_appearance else R.drawable.ic_filter_appearance_disabled
            FilterCategory.CONSTITUTION -> if (isFilled) R.drawable.ic_filter_constitution else R.drawable.ic_filter_constitution_disabled
            FilterCategory.HEIGHT -> if (isFilled) R.drawable.ic_filter_height else R.drawable.ic_filter_height_disabled
            FilterCategory.WEIGHT -> if (isFilled) R.drawable.ic_filter_weight else R.drawable.ic_filter_weight_disabled
            FilterCategory.ORIENTATION -> if (isFilled) R.drawable.ic_filter_orientation else R.drawable.ic_filter_orientation_disabled
            FilterCategory.ZODIAC -> if (isFilled) R.drawable.ic_filter_zodiac else R.drawable.ic_filter_zodiac_disabled
            FilterCategory.PERIOD -> if (isFilled) R.drawable.ic_filter_period else R.drawable.ic_filter_period_disabled
            FilterCategory.ONLY_WITH_PHOTO -> if (isFilled) R.drawable.ic_filter_with_photo else R.drawable.ic_filter_with_photo_disabled
            else -> R.drawable.ic_error
        }
    }

    /**
     * Shows the dating-goals tooltip text anchored to this row's root, with the arrow in the
     * middle and an empty lambda, and returns the window so the caller keeps hold of it.
     */
    fun showGoalsTooltip(): TooltipPopupWindow {
        return TooltipPopupWindow.show(
            binding.root,
            itemView.context.getString(R.string.account_dating_goals_tooltip),
            null,
            {},
            TooltipPopupWindow.ArrowLocation.MIDDLE
        )
    }
}
