/*
 * Decides whether a showcase may open by asking the sales controller on the IO scope, then reports
 * the answer to the latest listener on the main dispatcher. The listener is held weakly, so a
 * listener that has been collected is simply not told. Each new checkAvailability call replaces
 * the listener, so an earlier check that finishes late notifies the newer one.
 */
package ru.lorrevio.client.v3.domain.interactors.open_screen

import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController
import ru.lorrevio.client.v3.mvp.common.presenter.ScreenAvailabilityChecker

class ShowcaseAvailabilityChecker(
        private val service: Service,
        private val salesController: ServiceSalesController,
        private val scopes: Scopes
) : ScreenAvailabilityChecker {

    companion object {
        private val TAG: String = ShowcaseAvailabilityChecker::class.java.simpleName
    }

    sealed class Service(val key: String) {
        object Gifts : Service("gifts")
        object MakeTop : Service("maketop")
        object FeaturedPhotos : Service("featured-photos")
    }

    private var listenerRef: WeakReference<ScreenAvailabilityChecker.Listener?> =
            WeakReference(null)

    override fun checkAvailability(listener: ScreenAvailabilityChecker.Listener) {
        listenerRef = WeakReference(listener)
        logTrace("check...")
        launchCheck()
    }

    private fun launchCheck() {
        scopes.ioScope.launch {
            // This when is exhaustive over the sealed cases, so adding a Service case without a
            // branch here fails to compile.
            val serviceEnum = when (service) {
                Service.Gifts -> ServiceSalesController.Service.Gifts
                Service.MakeTop -> ServiceSalesController.Service.MakeTop
                Service.FeaturedPhotos -> ServiceSalesController.Service.FeaturedPhotos
            }
            val available = salesController.isShowcaseAvailable(serviceEnum)
            logTraceGroup(TAG, "Showcase available: $available")
            // Listener callbacks always run on the main dispatcher, whichever result comes back.
            withContext(scopes.mainDispatcher) {
                if (available)
                    notifyCheckSucceeded()
                else
                    notifyUnavailable()
            }
        }
    }

    /**
     * Public, so callers can report unavailability directly without running a check. It does
     * nothing if no listener is currently held.
     */
    fun notifyUnavailable() {
        logDebug("Notify showcase unavailable")
        listenerRef.get()?.apply {
            onError(1)
        }
    }

    private fun notifyCheckSucceeded() {
        logTrace("Notify showcase checking succeed")
        listenerRef.get()?.apply {
            onSuccess()
        }
    }
}
