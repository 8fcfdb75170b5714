/*
 * Collects server replies for a fixed number of purchases and publishes one aggregate status:
 * SUCCESS once the count of answered purchases reaches the expected count, and ERROR on each
 * failed reply. Answered purchases are split into consumed and rejected sets.
 */
package ru.lorrevio.client.billing

import androidx.lifecycle.MediatorLiveData
import com.android.billingclient.api.Purchase
import javax.inject.Singleton
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.util.LogHelper

@Singleton
class SendPurchasesLiveData(
    private val expectedCount: Int
) : MediatorLiveData<Status<*>>() {
    /**
     * Counts SUCCESS and ERROR replies; LOADING replies are not counted. With expectedCount 0 the
     * first reply makes this 1, so SUCCESS is never set.
     */
    private var handledCount = 0

    val consumedPurchases = mutableSetOf<Purchase>()

    private val rejectedPurchases = mutableSetOf<Purchase>()

    private val logTag: String
        get() = "[ Billing ] ${SendPurchasesLiveData::class.java.simpleName}"

    /**
     * Returns the same backing set, typed as read-only.
     */
    fun getRejectedPurchases(): Set<Purchase> = rejectedPurchases

    /**
     * Example with expectedCount 3: two true replies and one false reply leave two purchases
     * consumed and one rejected, and set SUCCESS on the third call.
     */
    fun onPurchaseConsumed(purchase: Purchase, result: Status<Boolean>) {
        when (result.state) {
            LoadingState.SUCCESS -> {
                handledCount++

                if (result.statusData == true) {
                    LogHelper.logInfo(logTag, "Purchase ${purchase.getSku()} has consumed by server.")
                    consumedPurchases.add(purchase)
                } else {
                    LogHelper.logInfo(logTag, "Purchase ${purchase.getSku()} has rejected by server.")
                    rejectedPurchases.add(purchase)
                }

                if (handledCount == expectedCount) {
                    value = Status<Any>(LoadingState.SUCCESS)
                }
            }

            LoadingState.ERROR -> {
                handledCount++
                LogHelper.logDebug(logTag, "Purchase ${purchase.getSku()} failed to consume by server.")

                value = Status<Any>(LoadingState.ERROR)
            }
            LoadingState.LOADING -> Unit
        }
    }
}
