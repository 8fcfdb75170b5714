package ru.lorrevio.client.core_module.products.showcase.superlike

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

/**
 * A super like for a user, on one of their photos or on the profile, from a given place.
 */
interface ISuperLikeOrderPayload : IOrderPayload {
    fun getUserId(): Long
    fun getPhotoId(): Long?
    fun getSource(): Int
}
