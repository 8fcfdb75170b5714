/*
 * Extends IProfile with invisible and deleted flags, an optional encrypted id, optional online
 * text and a square photo URL that, unlike IVipPresentProfile's, is non-null.
 */
package ru.lorrevio.client.model.api.graphql.hitlist

import ru.lorrevio.client.model.api.graphql.IProfile

interface IHitListProfile : IProfile {
    val isInvisible: Boolean
    fun isOnlineString(): String?
    val encryptedId: String?
    val squarePhotoUrl: String
    val deleted: Boolean
}
