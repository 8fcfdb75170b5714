/*
 * Implements the shared payments contract by combining two sources. VIP status comes from a
 * callback-based controller, which is bridged into a suspend call. Subscriptions, saved payment
 * details and their deletion go through the Api6 client. Each network result is mapped into a
 * Status or a LoadingState. The class keeps no state of its own beyond the two constructor
 * dependencies that subclasses pass in.
 */
package ru.lorrevio.client.v2.billing

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.core_module.toStatus
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.DeletePaymentDetailsRequest
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.VipStatusController

abstract class BasePaymentsRepository(
    private val vipStatusController: VipStatusController,
    private val api6: Api6,
) : PaymentsRepository {

    /**
     * Derived from the runtime class, so each subclass gets its own name.
     */
    val logTag: String
        get() = javaClass.simpleName

    override suspend fun isVipUser(): Status<Boolean> {
        // Suspends until one callback resumes the continuation, which must happen exactly once,
        // since a second resume throws. A controller error is reported as success(false), the same
        // as a user without VIP.
        return suspendCoroutine { continuation ->
            vipStatusController.isVip(object : Callbacks.VipStatusCallback {

                // The day count is only logged: any loaded status maps to true, even when days is
                // 0.
                override fun onVipStatusLoaded(days: Int) {
                    logTrace("VIP status enabled for $days days.")
                    continuation.resume(Status.createSuccess(true))
                }

                override fun onVipStatusEmpty() {
                    logTrace("VIP status disabled.")
                    continuation.resume(Status.createSuccess(false))
                }

                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    logDebug("Failed to load VIP status.")
                    continuation.resume(Status.createSuccess(false))
                }
            })
        }
    }

    override suspend fun getSubscriptions(): Status<List<ISubscriptionService>> {
        // A successful response with null data yields an empty list rather than an error. Any
        // ApiResult.Error drops its details and becomes a bare error Status.
        return when (val result = api6.getSubscriptions()) {
            is ApiResult.Error -> Status.createError()
            is ApiResult.Success -> Status.createSuccess(result.data?.vipSubscriptions ?: listOf())

        }
    }

    override suspend fun getPaymentDetailsList(): Status<List<IPaymentDetails>> {
        // Same mapping as getSubscriptions, reading paymentDetails instead.
        return when (val result = api6.getPaymentDetails()) {
            is ApiResult.Error -> Status.createError()
            is ApiResult.Success -> Status.createSuccess(result.data?.paymentDetails ?: listOf())
        }
    }

    override suspend fun deletePaymentDetail(details: IPaymentDetails): LoadingState {
        val request = DeletePaymentDetailsRequest(
            id = details.id,
            aggregatorId = details.aggregatorId,
            externalId = details.externalId,
        )
        // Only the LoadingState of the converted result is returned, so any response body is
        // discarded.
        return api6.deletePaymentDetails(request).toStatus(false).state
    }
}
