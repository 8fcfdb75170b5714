/*
 * Reports Play purchases to the server through ServiceSalesController, sending one request per
 * purchase, and gathers the answers into a single SendPurchasesLiveData. sendPurchases looks up
 * each purchase's details by getSku(), starts sendPurchase for it, and feeds each per-purchase
 * status into the combined LiveData, which is sized to the number of purchases. Each per-purchase
 * LiveData starts as LOADING and is then set to SUCCESS or ERROR by the controller callbacks that
 * assign a value.
 */
package ru.lorrevio.client.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

import javax.inject.Inject
import javax.inject.Singleton

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.sales.PlayPaymentProvider
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logError
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

@Singleton
class GooglePlayBillingRepositoryImpl @Inject constructor(
    private val serviceSalesController: ServiceSalesController,
) : GooglePlayBillingRepository {

    override fun sendPurchases(
        purchases: Set<Purchase>,
        productDetailsMap: Map<String, ProductDetails>
    ): SendPurchasesLiveData {
        logError("Send purchases: ${purchases.map { it.getSku() }}.")
        // Created with the purchase count and set to LOADING before any per-purchase source is
        // attached.
        val resultLiveData = SendPurchasesLiveData(purchases.size)
        resultLiveData.value = Status<Any>(LoadingState.LOADING)
        // A purchase whose sku has no entry in productDetailsMap is skipped: no request is sent
        // for it and no source is added for it.
        purchases.forEach { purchase ->
            val productDetails = productDetailsMap[purchase.getSku()] ?: return@forEach
            val stateLiveData = sendPurchase(purchase, productDetails)
            // Every status the per-purchase source emits, starting with its initial LOADING, is
            // passed together with that purchase to onPurchaseConsumed.
            resultLiveData.addSource(stateLiveData) { status ->
                resultLiveData.onPurchaseConsumed(
                    purchase,
                    status
                )
            }
        }
        return resultLiveData
    }

    fun sendPurchase(purchase: Purchase, details: ProductDetails): LiveData<Status<Boolean>> =
        MutableLiveData<Status<Boolean>>().apply {
            this@GooglePlayBillingRepositoryImpl.logTrace("Send purchase of ${purchase.getSku()} to server.")
            val request = PlayPaymentProvider.RequestBuilder(purchase, details).build()
            // Set before the request is made so that observers see LOADING until a callback
            // assigns a final state.
            value = Status(LoadingState.LOADING)
            serviceSalesController.provideOrderCompensation(
                paymentProviderId = ServiceSalesController.PaymentProvider.GooglePlay.id,
                params = request,
                callback = object: Callbacks.PaymentProvideCallback {
                    override fun onPaymentProvided() {
                        logTrace("On purchase ${purchase.getSku()} already provided.")
                        // A payment that was already provided and a fresh acceptance in onSuccess
                        // both count as SUCCESS with true.
                        value = Status(LoadingState.SUCCESS, true)
                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        logDebug("Error to send purchase ${purchase.getSku()} to server.")
                        value = Status(LoadingState.ERROR)
                    }

                    override fun onSuccess() {
                        logTrace("On purchase ${purchase.getSku()} accepted by server.")
                        value = Status(LoadingState.SUCCESS, true)
                    }

                    override fun onPaymentFailed() {
                        logException(IllegalStateException("GooglePlayBillingRepositoryImpl.notEnoughMoney"))
                    }
                },
            )
        }
}
