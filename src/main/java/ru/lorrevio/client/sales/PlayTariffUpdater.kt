/*
 * Fills the Google Play tariffs of a showcase with prices from billing product details, then hands
 * the showcase back through a callback. requestShowcase selects the tariffs whose instant payment
 * type is GooglePlay. If there are none, it answers at once. Otherwise it stores the callback in
 * pendingCallback, collects the non-blank product ids and asks a SkuUpdater for their
 * ProductDetails. The reply comes through skuUpdateCallback: success runs applySkuDetails and then
 * completeCallback, and failure runs reportFailure. Both completeCallback and reportFailure clear
 * pendingCallback, so a stored callback is answered once.
 */
package ru.lorrevio.client.sales

import com.android.billingclient.api.ProductDetails
import ru.lorrevio.client.billing.BillingException
import ru.lorrevio.client.billing.getFormattedPrice2
import ru.lorrevio.client.billing.getPriceAmountMicros2
import ru.lorrevio.client.billing.getPriceCurrencyCode2
import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.BaseTariffUpdater
import ru.lorrevio.client.core_module.products.showcase.IInstantPayment
import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase

/**
 * Update showcase with information from billing.
 */
internal class PlayTariffUpdater<Product : IProduct, ShowCase : IServiceShowcase<Product>>(
    showcase: ShowCase,
    private val billingRepository: GooglePlayBillingConnectionRepository,
    tests: List<BaseOrderPaymentProvider.TestCase>
) : BaseTariffUpdater<Product, ShowCase>(showcase) {

    /**
     * Продукты в запросе, для которых будет стягиваться SkuDetail
     */
    var skuIds: List<String>? = null

    /**
     * Сохраненный коллбек на случай, если дополнительно стягиваем инфу с гугл
     */
    var pendingCallback: Callback<ShowCase>? = null

    /**
     * Passed unchanged to every SkuUpdater this updater creates.
     */
    private val testCases = tests

    /**
     * Коллбек вызываемый после получения данных о скуАйди от гугла
     */
    private val skuUpdateCallback = object : SkuUpdater.Callback {

        override fun onSuccess(skus: Map<String, ProductDetails>) {
            logBilling("SkuUpdaterCallback. On skus updated: $skus")
            // applySkuDetails also ends the request by calling completeCallback.
            applySkuDetails(skus)
        }

        override fun onFailure() {
            logBilling("SkuUpdaterCallback. On sku update failed")
            // Passes true, unlike the default, so the caller sees marketIssue = true when the
            // billing lookup itself fails.
            reportFailure(true)
        }
    }

    override fun requestShowcase(callback: Callback<ShowCase>) {
        logBilling("Update showcase tariffs...")

        // Список платных тарифов
        val payedTariffs = showcase.tariffs.filter {
            // A tariff with a null instantPayment is left out, because null never equals
            // GooglePlay.
            it.instantPayment?.paymentType == IInstantPayment.PaymentType.GooglePlay
        }

        logBilling("There is ${payedTariffs.size} tariffs to update")
        if (payedTariffs.isEmpty()) {
            logBilling("Nothing to update. Return")
            // Returns before pendingCallback is set, so this request leaves any stored callback
            // untouched.
            callback.onSuccess(showcase)
            return
        }

        // Сохраняем коллбек для обработки ответа от гугла
        pendingCallback = callback

        // A null or blank productId becomes "" and is dropped. Paid tariffs without ids can
        // therefore give an empty list, which is still handed to SkuUpdater.
        skuIds = payedTariffs
            .map { it.instantPayment?.productId ?: "" }
            .filter { it.isNotBlank() }
        logBilling("Update for skus: ${skuIds?.joinToString()}")

        skuIds?.let {
            // The result arrives through skuUpdateCallback, not as a return value.
            SkuUpdater(
                skus = it,
                googlePlayBillingConnectionRepository = billingRepository,
                renewable = showcase.renewable,
                tests = testCases
            ).updateProductDetails(skuUpdateCallback)
        } ?: reportFailure()
    }

    /**
     * Get updated payment info from Google Play and apply to InstantPayment instances
     */
    private fun applySkuDetails(details: Map<String, ProductDetails>) {
        // Walks every tariff again rather than skuIds. A GooglePlay tariff whose productId is
        // missing from the map is logged as a SkuDetailsException and keeps its old payment data.
        showcase.tariffs.forEach { tariff ->
            tariff.instantPayment?.let { instantPayment ->
                if (instantPayment.paymentType == IInstantPayment.PaymentType.GooglePlay) {
                    details[instantPayment.productId]?.let { psd ->
                        instantPayment.detail(
                            currency = psd.getPriceCurrencyCode2(),
                            price = psd.getPriceAmountMicros2() / 1_000_000.0,
                            showcasePrice = psd.getFormattedPrice2()
                        )

                        logBilling("Detailed InstantPayment: $instantPayment")
                    } ?: logError(
                        BillingException.SkuDetailsException(
                            sku = instantPayment.productId,
                            message = "Can't update tariff for sku"
                        )
                    )
                }
            }
        }

        // Reports success even when some tariffs got no details, so a partial update still looks
        // like success to the caller.
        completeCallback()
    }

    private fun completeCallback() {
        // Clearing after the call makes a second completeCallback or reportFailure do nothing.
        pendingCallback?.onSuccess(showcase)
        pendingCallback = null
    }

    /**
     * With the default false the caller gets marketIssue = false. Does nothing if no callback is
     * pending.
     */
    fun reportFailure(marketIssue: Boolean = false) {
        // Being public, this can also be called from outside to abort a pending request.
        logBillingDebug("Update failed")
        pendingCallback?.onError(marketIssue = marketIssue, showcase = showcase)
        pendingCallback = null
    }
}
