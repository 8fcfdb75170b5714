/*
 * Fills an additional-info section with a two-column grid of the user's visited countries and sets
 * the travel title. bind clears the content container and adds a fresh RecyclerView on each call,
 * so repeated binds do not stack grids. hasVisitedCountries lets callers check that there is
 * something to show before binding.
 */
package ru.lorrevio.client.v3.ui.encounters.widget.user

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.support.view.GridItemDecorator

/**
 * Секция для просмотра информации о стране
 */
class TripsInfoSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AdditionalInfoSection(context, attrs, defStyleAttr) {

    fun bind(userInfo: UserInfoView.IUserInfo) {
        binding.sectionContent.removeAllViews()
        binding.sectionContent.addView(
            RecyclerView(context).apply {
                // With nested scrolling off, the grid moves with the enclosing scroll container
                // instead of scrolling on its own.
                isNestedScrollingEnabled = false
                adapter = TripsSectionAdapter(context, userInfo)
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(GridItemDecorator(context, R.dimen.encounters_trip_grid_item_spacing))
            }
        )
        setTitle(context.getString(R.string.promo_unilead_category_travel))
    }

    companion object {

        internal fun hasVisitedCountries(userInfo: UserInfoView.IUserInfo): Boolean {
            // Null details and a null list both give false, just as an empty list does.
            return userInfo.getProfileDetails()?.visitedCountries?.isNotEmpty() ?: false
        }
    }
}
