/*
 * Models a profile as a sequence of typed items, each data class holding only the values needed to
 * show one kind of block. Because the base is sealed, a when over ProfileItem can cover every
 * variant without an else branch, and as data classes, items with equal fields compare equal.
 */
package ru.lorrevio.client.v3.ui.common.compose.component.profile

import androidx.annotation.DrawableRes
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.profile.Country
import ru.lorrevio.client.v3.ui.common.compose.component.anketa.PhotoWithCenterVO
import ru.lorrevio.client.v3.ui.common.compose.component.text.IconTextSize

sealed class ProfileItem {

    /**
     * compatibility is nullable, so readers must handle a missing value alongside the type.
     */
    data class FooterItem(
        val type: CompatibilityType,
        val compatibility: Int?,
        val userId: Long,
        val aiAvailable: Boolean
    ) : ProfileItem()

    data class SpacerItem(
        val type: SpacerType
    ) : ProfileItem()

    /**
     * Unlike MorePhotosItem, photoWithCenter may be null here, so a picture item can exist without
     * a photo.
     */
    data class PictureItem(
        val userId: Long,
        val photoWithCenter: PhotoWithCenterVO?,
        val shape: PictureShape,
        val blur: Boolean,
        val gradient: Boolean
    ) : ProfileItem()

    data class MorePhotosItem(
        val userId: Long,
        val photoWithCenter: PhotoWithCenterVO,
        val amount: Int,
        val blur: Boolean
    ) : ProfileItem()

    data class AboutItem(
        val text: String,
        val header: String
    ) : ProfileItem()

    /**
     * Only location is required; imageUrl and distance may each be null.
     */
    data class LocationItem(
        val imageUrl: String?,
        val distance: String?,
        val location: String,
        val blur: Boolean
    ) : ProfileItem()

    data class TagsItem(
        val interests: List<IInterest>
    ) : ProfileItem()

    data class CountriesItem(
        val countries: List<Country>
    ) : ProfileItem()

    data class SectionHeaderItem(
        val text: String
    ) : ProfileItem()

    data class LargeTextItem(
        val text: String
    ) : ProfileItem()

    /**
     * icon must be a drawable resource id, which the DrawableRes annotation lets lint check.
     */
    data class IconWithTextItem(
        @DrawableRes val icon: Int,
        val text: String,
        val size: IconTextSize
    ) : ProfileItem()

}
