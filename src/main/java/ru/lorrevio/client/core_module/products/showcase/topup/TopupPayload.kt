/*
 * Top-up order payload whose quantity is fixed at one for every instance.
 */
package ru.lorrevio.client.core_module.products.showcase.topup

class TopupPayload : ITopupPayload {
    private val amount = 1L
    override val quantity: Long
        get() = amount
}
