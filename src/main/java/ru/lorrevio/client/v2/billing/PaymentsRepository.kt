/*
 * Declares the suspend billing operations: checking VIP status, loading subscriptions and saved
 * payment details, and deleting one payment detail, with results as Status or LoadingState.
 */
package ru.lorrevio.client.v2.billing

import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v2.network.api.data.IPaymentDetails
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService

interface PaymentsRepository {

    suspend fun isVipUser(): Status<Boolean>

    suspend fun getSubscriptions(): Status<List<ISubscriptionService>>

    suspend fun getPaymentDetailsList(): Status<List<IPaymentDetails>>

    suspend fun deletePaymentDetail(details: IPaymentDetails): LoadingState

}
