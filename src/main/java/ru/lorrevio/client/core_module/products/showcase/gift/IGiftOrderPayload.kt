package ru.lorrevio.client.core_module.products.showcase.gift

import ru.lorrevio.client.core_module.products.showcase.IOrderPayload

/**
 * A gift order: the note sent with the gift, whether the sender stays hidden, and the screen it
 * was sent from.
 */
interface IGiftOrderPayload : IOrderPayload {
    val text: String?
    val isHidden: Boolean
    val screenSource: String
}
