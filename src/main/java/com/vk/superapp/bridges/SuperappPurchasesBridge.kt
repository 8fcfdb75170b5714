package com.vk.superapp.bridges

import android.app.Activity
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import io.reactivex.rxjava3.core.Single

interface SuperappPurchasesBridge {

    /**
     * orderId defaults to null, so non-success results can omit it.
     */
    data class PurchaseResultData(
        val result: PurchaseResult,
        val orderId: Long? = null
    )

    enum class PurchaseResult {
        SUCCESS,
        ERROR,
        CANCEL,
        UNAVAILABLE,
        CONNECTION_LOST
    }

    fun isPurchaseAvailable(): Boolean

    /**
     * The users for whom a mini app may ask for a purchase; by default none, so every request is
     * answered as unsupported.
     */
    fun getSupportedPlatforms(): Set<Long> = emptySet()

    /**
     * By default reports no orders, so bridges without order tracking return an empty list.
     */
    fun getOrderIds(): List<Long> = emptyList()

    /**
     * The outcome arrives through PurchaseResultData.result rather than as a failed Single,
     * covering cancel and lost connection.
     */
    fun purchaseProduct(
        merchantProductId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity
    ): Single<PurchaseResultData>
}
