/*
 * Describes a contact request: the user id, profile, request message and statuses, plus optional
 * profile details, a main photo URL set and extra photos.
 */
package ru.lorrevio.client.core_module.entities

import ru.lorrevio.client.model.api.IContactRequestMessage
import ru.lorrevio.client.model.api.IPhotoUrlsFull
import ru.lorrevio.client.model.api.IProfile
import ru.lorrevio.client.model.api.IProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses

interface ContactRequest {

    val userId: Long

    val profile: IProfile

    val message: IContactRequestMessage

    val profileDetails: IProfileDetails?

    val statuses: ProfileStatuses

    /**
     * Nullable; when it is null, mainPhotoId() also gives null.
     */
    val urls: IPhotoUrlsFull?

    val extraPhotos: List<IPhotoUrlsFull>?

}
