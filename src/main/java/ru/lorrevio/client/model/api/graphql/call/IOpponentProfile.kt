package ru.lorrevio.client.model.api.graphql.call

import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.profile.IProfilePhoto

/**
 * Profile for opponent call
 */
interface IOpponentProfile {
    // User's age, may be null
    val age: Int?

    // Gender of the user
    val gender: Gender

    /**
     * True if the opponent is shown in incognito mode.
     */
    val incognito: Boolean

    // User's name, may be null
    val name: String?

    // Photos and links for the profile's main photo
    val profilePhoto: IProfilePhoto?

    // Unique profile identifier
    val userId: Long

    // Returns true if user has verified
    val verified: Boolean

    // If true, chat companion is in my favourites
    val isInFavorites: Boolean
}
