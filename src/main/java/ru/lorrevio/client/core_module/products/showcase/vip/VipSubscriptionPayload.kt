/*
 * Subscription order payload whose quantity is always one, holding no other state.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

class VipSubscriptionPayload : IVipSubscriptionPayload {
    private val amount = 1L
    override val quantity: Long
        get() = amount
}
