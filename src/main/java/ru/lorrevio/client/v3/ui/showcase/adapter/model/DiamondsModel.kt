/*
 * Base for diamond products whose cost is amount divided by rate, or zero when rate is zero. A
 * non-null withdraw request blocks withdrawal whatever the availability.
 */
package ru.lorrevio.client.v3.ui.showcase.adapter.model

import ru.lorrevio.client.model.api.IDiamondsWithdraw

abstract class DiamondsModel(
    override val productType: ProductType,
    override val amount: Int,
    val rate: Int,
    private val withdrawRequest: IDiamondsWithdraw?
) : ShowcaseProductModel(productType, amount, safeDivide(amount, rate)) {

    private val withdrawRequested = withdrawRequest != null

    abstract fun isAvailable(): Boolean

    fun isWithdrawRequested() = withdrawRequested

    fun canWithdraw(): Boolean {
        return !withdrawRequested && isAvailable()
    }
}
