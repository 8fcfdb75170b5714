package ru.lorrevio.client.core_module.products.showcase.superlike

/**
 * One super like for the user (and photo, when there is one).
 */
class SuperLikeOrderPayload(
    private val userId: Long,
    private val photoId: Long?,
    private val orderSource: Int
) : ISuperLikeOrderPayload {
    override val quantity: Long
        get() = 1L

    override fun getUserId(): Long = userId

    override fun getPhotoId(): Long? = photoId

    override fun getSource(): Int = orderSource

    override fun toString(): String = "SuperLikeOrderPayload(userId=$userId, photoId=$photoId, source=$orderSource)"
}
