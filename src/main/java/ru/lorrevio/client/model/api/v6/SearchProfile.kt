/*
 * Gson maps a search-result JSON object onto this profile, and the getters adapt it to
 * ISearchProfile, working each value out again on every access with nothing cached. Status flags
 * come from the anketaStatuses entries through isOn(), and default to false when the statuses or
 * the entry are absent. Photo URLs and the photo id come from userpic. Several properties return
 * fixed false or 0 values whatever the JSON holds.
 */
package ru.lorrevio.client.model.api.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.ISearchProfile
import ru.lorrevio.client.v2.view.support.utility.PlaceCode

data class SearchProfile(@SerializedName("userpic") val userpic: UserPicJson?,
						 @SerializedName("photoCounters") val photoCounters: PhotoCountersJson?,
						 @SerializedName("anketaStatuses") val anketaStatuses: ProfileStatuses?,
						 @SerializedName("aid") val aid: Long?,
						 @SerializedName("name") override val name: String,
						 @SerializedName("selfAge") val selfAge: Int?,
						 @SerializedName("gender") override val gender: Gender,
						 @SerializedName("location") val location: String?,
						 @SerializedName("locationNames") val locationNames: LocationName?,
						 @SerializedName("hitId") val hitId: Int?,
						 @SerializedName("mismatches") override val mismatches: Mismatches?,
						 @SerializedName("incognito") val incognito: Boolean) : ISearchProfile {

	override val isVip: Boolean
		get() = anketaStatuses?.vip?.isOn() ?: false
	override val isReal: Boolean
		get() = false
	override val accountBalance: Float
		get() = 0f
	override val unreadMessages: Int
		get() = 0
	override val isInIgnored: Boolean
		get() = false
	override val isInFavorite: Boolean
		get() = anketaStatuses?.inMyFavorites?.isOn() ?: false
	override val isIncognitoIsOn: Boolean
		get() = incognito
	override val hugePhotoUrl: String?
		get() = userpic?.huge
	override val isPhotosVerified: Boolean
		get() = anketaStatuses?.hasVerifiedPhoto?.isOn() ?: false
	override val userPhotoId: Long?
		get() = userpic?.id
	override val isDeleted: Boolean
		get() = false
	/**
	 * A missing aid yields 0, so every profile without aid reports the same id.
	 */
	override val id: Long
		get() = aid ?: 0L
	override val spaceTimeLocation: String?
		get() = anketaStatuses?.spaceTimeLocation?.text
	/**
	 * True only when offline, statusCode is 1 and text is non-empty, so offline with code 2 gives
	 * false. lastVisit returns that text without these checks.
	 */
	override val hasLastVisit: Boolean
		get() = anketaStatuses?.online?.let {
					!it.isOn() && it.statusCode == 1 && !it.text.isNullOrEmpty()
				} ?: false
	override val isMyContact: Boolean
		get() = false
	override val lastVisit: String?
		get() = anketaStatuses?.online?.text
	override val age: Int
		get() = selfAge ?: 0
	override val isAnketaIgnored: Boolean
		get() = false
	override val mediumPhotoUrl: String?
		get() = userpic?.medium
	override val isOnline: Boolean
		get() = anketaStatuses?.online?.isOn() ?: false
	/**
	 * A null hitId falls back to PlaceCode.SEARCH. Any present value goes to PlaceCode.fromCode.
	 */
	override val placeCode: PlaceCode
		get() = hitId?.let { PlaceCode.fromCode(it) } ?: PlaceCode.SEARCH
	/**
	 * Tests squareLarge, while squarePhotoUrl returns squareSmall, so the two can disagree.
	 */
	override val hasDefaultPhoto: Boolean
		get() = userpic?.squareLarge != null
	override val squarePhotoUrl: String?
		get() = userpic?.squareSmall
}
