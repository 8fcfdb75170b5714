/*
 * Immutable card data for one user's profile; age, photoId and requestForCommunication may be
 * null, and the two photo flags default to false.
 */
package ru.lorrevio.client.v3.mvp.common.model.profile

import ru.lorrevio.client.util.glide.UserServiceType
import ru.lorrevio.client.v3.ui.common.compose.component.profile.ProfileItem

data class ProfileCardItem(
    val userId: Long,
    val name: String,
    val age: Int?,
    val online: Boolean,
    val verified: Boolean,
    val photoId: Long?,
    val anketaComponents: List<ProfileItem>,
    val requestForCommunication: String?,
    val userServiceType: UserServiceType,
    val mainPhotoLiked: Boolean = false,
    val mainPhotoVotable: Boolean = false,
)
