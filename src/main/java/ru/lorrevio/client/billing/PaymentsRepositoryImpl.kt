/*
 * Builds the subscription list shown to the user by taking the server-side list from the base
 * repository and, when it has data, merging it with the purchases Google Play reports.
 * getSubscriptions fetches the base list and passes it to initGooglePlayClient. That method runs
 * the Play work inside autoConnectAndRun. loadGooglePlaySubscriptions checks support and queries
 * SUBS purchases, and mergeSubscriptions replaces the server's "GooglePlay" entry with a
 * SynchronizableSubscription. The account gateway's hasVip flag decides whether that native entry
 * is added.
 */
package ru.lorrevio.client.billing

import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.core_module.CoreResult
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.v2.billing.BasePaymentsRepository
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.ISubscriptionService
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.VipStatusController
import ru.lorrevio.client.v3.ui.settings.payments.model.SynchronizableSubscription

@Singleton
class PaymentsRepositoryImpl @Inject constructor(
    private val billingConnectionRepository: GooglePlayBillingConnectionRepository,
    private val accountGateway: IAccountGateway,
    vipStatusController: VipStatusController,
    api6: Api6
) : BasePaymentsRepository(vipStatusController, api6), LifecycleObserver {

    /**
     * Uses the MANY reconnect policy. A null result from autoConnectAndRun counts as an error.
     */
    private suspend fun initGooglePlayClient(subs: List<ISubscriptionService>): Status<List<ISubscriptionService>> {
        return billingConnectionRepository.autoConnectAndRun(
            ReconnectPolicy.MANY,
            PlayPaymentCase.LoadPayments
        ) { client -> loadGooglePlaySubscriptions(client, subs)}
            ?: Status.createError()
    }

    /**
     * Returns ERROR without querying when the client reports that subscriptions are unsupported,
     * so the server list is dropped in that case; a successful query is merged with the given
     * list.
     */
    private suspend fun loadGooglePlaySubscriptions(
        billingClient: GooglePlayBillingClient,
        subs: List<ISubscriptionService>
    ): Status<List<ISubscriptionService>> {
        logTrace("Get subscriptions from Google Play.")

        if (!billingClient.isSubscriptionSupported()) {
            logDebug("Subscriptions not supported!")

            logException(BillingException.UnsupportedSubscriptionException())
            return Status(LoadingState.ERROR)
        }

        return when (val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)) {
            is CoreResult.Success -> {
                logTrace("Google Play subscriptions received: ${result.result}.")
                val merge = mergeSubscriptions(subs, result.result.toSet())
                logTrace("Merged subscriptions: $merge")
                Status(LoadingState.SUCCESS, merge)
            }
            is CoreResult.Error -> {
                logDebug("Error to load Inventory")
                Status(LoadingState.ERROR)
            }
        }
    }

    private fun mergeSubscriptions(
        subs: List<ISubscriptionService>,
        purchases: Set<Purchase>
    ): List<ISubscriptionService> {
        val mergedSubs =  subs.toMutableList()

        logTrace("Merge subscriptions...")

        // Only the first entry typed "GooglePlay" is taken and later removed; any further entries
        // with that type stay in the list.
        val mambaBillingSubscription =
            mergedSubs.firstOrNull { it.subscriptionType == "GooglePlay" }

        logTrace("Mamba Billing Subscription: $mambaBillingSubscription")

        // Order matters: all{} is true on an empty set, so the empty check must come first.
        // Example: two purchases with one auto-renewing fall through to any{} and give UNDEFINED,
        // while two with none auto-renewing give CANCELLED.
        val nativeRenewingState = when {
            purchases.isEmpty() -> ISubscriptionService.RenewingState.UNDEFINED
            purchases.all { it.isAutoRenewing } -> ISubscriptionService.RenewingState.AUTO_RENEWING
            purchases.any { it.isAutoRenewing } -> ISubscriptionService.RenewingState.UNDEFINED
            else -> ISubscriptionService.RenewingState.CANCELLED
        }

        // The cancel flag and instruction are copied from the server's entry when one exists,
        // otherwise false and an empty string.
        val nativeSubscription = SynchronizableSubscription(
            "GooglePlay",
            mambaBillingSubscription?.isCancelable ?: false,
            mambaBillingSubscription?.cancellationInstruction ?: "",
            !accountGateway.hasVip,
            purchases.isNotEmpty(),
            nativeRenewingState
        )

        logTrace("Native subscription: $nativeSubscription")

        logTrace("Have native purchase for subs: ${purchases.isNotEmpty()}, Need to sync: ${nativeSubscription.needSynchronize}")

        mambaBillingSubscription?.let {
            mergedSubs.remove(it)
        }
        // Added when the account lacks VIP, or when the server listed a GooglePlay entry, so
        // removing that entry never drops the variant; a VIP account with no such entry gets no
        // native entry.
        if (!accountGateway.hasVip || mambaBillingSubscription != null) {
            logTrace("Account ${if (accountGateway.hasVip) "has" else "has not"} VIP. Add Native Google Play Payment variant")
            mergedSubs.add(nativeSubscription)
        }

        logTrace("Subscriptions after merge: ${mergedSubs.size}")

        // Every remaining entry, server ones included, is overwritten with the Play-derived
        // renewing state.
        mergedSubs.forEach {
            it.renewingState = nativeRenewingState
        }

        return mergedSubs
    }

    /**
     * The fallback to the base status applies only when its data is null. Because
     * initGooglePlayClient never returns null, a failed Play step returns an error status in place
     * of a successful server list.
     */
    override suspend fun getSubscriptions(): Status<List<ISubscriptionService>> {
         val status = super.getSubscriptions()
         return status
             .statusData
             ?.let { initGooglePlayClient(it) }
             ?: status
    }
}
