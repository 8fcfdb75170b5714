package ru.lorrevio.client.model.api.graphql.account.event

import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.graphql.IProfile

/**
 * Profile who sent the event
 */
interface IAccountEventProfile : IProfile {
    // Defines if the profile has been removed or not
    val deleted: Boolean

    // Profile's encrypted ID
    val encryptedId: String

    // Photo of a profile with its coordinates
    val photoWithCenter: PhotoWithCenter?

    // True if the owner of profile likes your content
    val isLiked: Boolean
}
