/*
 * Present order payload with quantity fixed at one and a constructor-supplied hidden flag returned
 * unchanged.
 */
package ru.lorrevio.client.core_module.products.showcase.vip

class VipPresentPayload(private val hidden: Boolean) : IVipPresentPayload {
    private val amount = 1L
    override val quantity: Long
        get() = amount

    override val isHidden: Boolean
        get() = hidden

}
