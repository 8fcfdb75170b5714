package ru.lorrevio.client.core_module.products.showcase.makeTop

/**
 * A make-top order is one lift.
 */
class MakeTopOrderPayload : IMakeTopOrderPayload {
    override val quantity: Long
        get() = 1L
}
