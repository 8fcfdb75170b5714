package unnamed

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

/**
 * A photoline order: the photo to place, how many placements are bought and the message shown
 * with it.
 */
class OrderPayload(
    val photoId: Long,
    override val quantity: Long,
    val text: String
) : IOrderPayload {

    override fun toString(): String {
        return "OrderPayload(photoId=$photoId, quantity=$quantity, text=$text)"
    }
}
