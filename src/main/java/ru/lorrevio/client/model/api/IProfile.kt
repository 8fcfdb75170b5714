package ru.lorrevio.client.model.api

/**
 * A profile as the API returns it: the mini profile plus the owner's relation to it (favorite,
 * ignored, contact) and its presence (online, last visit, deleted).
 */
interface IProfile : IProfileMini {
    val isInFavorite: Boolean
    val isInIgnored: Boolean
    val isAnketaIgnored: Boolean
    val isMyContact: Boolean
    val isDeleted: Boolean
    val isOnline: Boolean
    val isReal: Boolean
    val lastVisit: String?
    val hasLastVisit: Boolean
    val spaceTimeLocation: String?

    /**
     * The profile's chosen theme; null when the response carries none.
     */
    val themeId: Int?
        get() = null

    /** The profile's main photo; a profile that does not carry one answers null. */
    val photo: IPhoto?
        get() = null
}
