package ru.lorrevio.client.core_module.products.showcase.gift

/**
 * One gift, with the sender's message; a private gift hides the sender.
 */
class GiftOrderPayload(
    private val message: String?,
    private val isPrivate: Boolean,
    private val coubstatFrom: String
) : IGiftOrderPayload {
    override val quantity: Long
        get() = 1L

    override val text: String?
        get() = message

    override val isHidden: Boolean
        get() = isPrivate

    override val screenSource: String
        get() = coubstatFrom

    override fun toString(): String = "GiftOrderPayload(text=$message, hidden=$isPrivate, source=$coubstatFrom)"
}
