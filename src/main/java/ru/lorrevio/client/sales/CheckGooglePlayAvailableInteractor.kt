/*
 * Reports whether Google Play billing can be used by passing exactly one MarketCheckResult to the
 * callback. If the MARKET_UNAVAILABLE test case is configured, the result is returned straight
 * away on the caller's thread. Otherwise a coroutine asks the billing connection repository to
 * connect once in the Startup case. A successful connection maps to AVAILABLE, and an error state
 * is converted through the private mapping at the bottom.
 */
package ru.lorrevio.client.sales

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository
import ru.lorrevio.client.billing.GooglePlayBillingConnectionRepository.BillingState
import ru.lorrevio.client.billing.PlayPaymentCase
import ru.lorrevio.client.billing.ReconnectPolicy
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.core_module.products.payment.CheckMarketAvailableInteractor
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logTraceGroup

class CheckGooglePlayAvailableInteractor constructor(
    private val googlePlayBillingConnectionRepository: GooglePlayBillingConnectionRepository,
    private val tests: List<BaseOrderPaymentProvider.TestCase>
) : CheckMarketAvailableInteractor() {

    /**
     * The connection check is started from this default-dispatcher scope, so the callback may come
     * back on a thread other than the caller's.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun checkAvailability(callback: (MarketCheckResult) -> Unit) {
        logTraceGroup("Billing", "checkMarketAvailable...")
        // The test case is checked before any connection attempt, so a forced UNAVAILABLE never
        // touches the billing client.
        if (tests.contains(BaseOrderPaymentProvider.TestCase.MARKET_UNAVAILABLE)) {
            logDebugGroup("Billing", "There is TestCase for MarketUnavailable")
            callback(MarketCheckResult.UNAVAILABLE)
            return
        }
        scope.launch {
            googlePlayBillingConnectionRepository.autoConnection(
                ReconnectPolicy.ONCE, PlayPaymentCase.Startup,
                onConnectedBlock = {
                    callback(MarketCheckResult.AVAILABLE)
                },
                onErrorBlock = {
                    callback(it.toMarketCheckResult())
                }
            )
        }
    }

    /**
     * The receiver is nullable, so a null state falls to UNDEFINED through else, like any unlisted
     * state. For example, CONNECTION_ERROR maps to CHECKING_ERROR and BILLING_UNAVAILABLE maps to
     * UNAVAILABLE.
     */
    private fun BillingState?.toMarketCheckResult() = when (this) {
        BillingState.BILLING_UNAVAILABLE -> MarketCheckResult.UNAVAILABLE
        BillingState.SERVICE_CONNECTED -> MarketCheckResult.AVAILABLE
        BillingState.UNKNOWN_ERROR,
        BillingState.CONNECTION_ERROR -> MarketCheckResult.CHECKING_ERROR
        else -> MarketCheckResult.UNDEFINED
    }
}
