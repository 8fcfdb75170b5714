/*
 * Sends the user's active Play subscriptions to the server and exposes the outcome as a stream of
 * loading states. synchronizeSubscriptions connects to billing, queries subscription purchases and
 * their product details, and passes both to the billing repository. Each send returns a live
 * status, and one shared MediatorLiveData turns its updates into SUCCESS or ERROR. A
 * MediatorLiveData only observes its sources while it is observed itself, so statuses are
 * translated only while someone collects the Flow from observeLoadingState.
 */
package ru.lorrevio.client.billing

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.core_module.CoreResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.billing.SynchronizeSubscriptionsInteractor
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway

@Singleton
class SynchronizeSubscriptionsInteractorImpl @Inject constructor(
    private val connectionRepository: GooglePlayBillingConnectionRepository,
    private val billingRepository: GooglePlayBillingRepository,
    private val accountGateway: IAccountGateway
) : SynchronizeSubscriptionsInteractor {

    /**
     * Shared by all sync runs. It only ever receives SUCCESS or ERROR from handleSendStatus, never
     * LOADING.
     */
    private val loadingStateLiveData = MediatorLiveData<LoadingState>()
    private val loadingStateFlow = loadingStateLiveData.asFlow()

    override fun observeLoadingState(): Flow<LoadingState> {
        return loadingStateFlow
    }

    override suspend fun synchronizeSubscriptions() {
        // An account that already has VIP is treated as an invalid sync request: it is logged, and
        // nothing is queried or posted.
        if (accountGateway.hasVip) {
            LogHelper.logThrowable(logTag, BillingException.InvalidSyncException())
            return
        }

        connectionRepository.autoConnectAndRun(
            ReconnectPolicy.MANY,
            PlayPaymentCase.SyncSubscription
        ) { client ->
            if (!client.isSubscriptionSupported()) {
                // This and the other early returns post nothing, so observers of the loading state
                // see no new value for this run.
                return@autoConnectAndRun
            }
            val purchasesResult = client.queryPurchases("subs")
            if (purchasesResult is CoreResult.Error) {
                return@autoConnectAndRun
            }
            val subsPurchases = (purchasesResult as CoreResult.Success<List<Purchase>>).result

            val skus = subsPurchases.map { purchase -> purchase.getSku() }
            val productDetailsResult = client.queryProductDetails(
                "subs",
                skus,
                false
            )
            if (productDetailsResult is CoreResult.Error) {
                return@autoConnectAndRun
            }
            val productDetails =
                (productDetailsResult as CoreResult.Success<Map<String, ProductDetails>>).result

            // Converting to a set drops equal purchase entries before sending.
            sendPurchases(subsPurchases.toSet(), productDetails)
        }
    }

    private val logTag get() = SynchronizeSubscriptionsInteractorImpl::class.java.simpleName

    private fun sendPurchases(
        purchases: Set<Purchase>,
        productDetails: Map<String, ProductDetails>
    ) {
        val liveData = billingRepository.sendPurchases(purchases, productDetails)
        // Each call adds a new source to the mediator, so every send's status feeds the
        // shared loading state until it reaches a final status.
        loadingStateLiveData.addSource(liveData) { status ->
            handleSendStatus(liveData, status)
            // handleSendStatus runs first so the final status is posted, and only then is the
            // source detached. For example, an ERROR status posts ERROR and this send stops
            // feeding the mediator.
            if (status.state != LoadingState.LOADING) {
                loadingStateLiveData.removeSource(liveData)
            }
        }
    }

    private fun handleSendStatus(liveData: SendPurchasesLiveData, status: Status<*>) {
        when (status.state) {
            LoadingState.LOADING -> Unit
            LoadingState.ERROR -> {
                LogHelper.logThrowable(logTag, BillingException.SyncWithServerException())
                // postValue hands the value to the main thread. If several sends finish before it
                // runs, observers may see only the last one.
                loadingStateLiveData.postValue(LoadingState.ERROR)
            }
            LoadingState.SUCCESS -> {
                LogHelper.logVerbose(logTag, "Purchases are successfully sent to server.")
                // A successful send is not enough: no purchase may be rejected and the account
                // must now report VIP. Otherwise ERROR is posted, with a different exception
                // logged for each case.
                if (liveData.getRejectedPurchases().isEmpty()) {
                    if (accountGateway.hasVip) {
                        loadingStateLiveData.postValue(LoadingState.SUCCESS)
                    } else {
                        LogHelper.logThrowable(logTag, BillingException.InvalidSyncResult())
                        loadingStateLiveData.postValue(LoadingState.ERROR)
                    }
                } else {
                    LogHelper.logThrowable(logTag, BillingException.SubscriptionRejectedException())
                    loadingStateLiveData.postValue(LoadingState.ERROR)
                }
            }
        }
    }
}
