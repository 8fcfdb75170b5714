/*
 * Implements ISubscriptionService over constructor values, whose getters return the stored fields
 * unchanged, and adds two public flags for synchronization and a native purchase.
 */
package ru.lorrevio.client.v3.ui.settings.payments.model

import ru.lorrevio.client.v2.network.api.data.ISubscriptionService

data class SynchronizableSubscription(
    private val subscriptionType: String,
    private val isCancelable: Boolean,
    private val cancellationInstruction: String?,
    val needSynchronize: Boolean,
    val haveNativePurchase: Boolean,
    private var renewingState: ISubscriptionService.RenewingState
) : ISubscriptionService {

    override fun getSubscriptionType(): String {
        return subscriptionType
    }

    override fun isCancelable(): Boolean {
        return isCancelable
    }

    override fun getCancellationInstruction(): String? {
        return cancellationInstruction
    }

    override fun getRenewingState(): ISubscriptionService.RenewingState {
        return renewingState
    }

    /**
     * renewingState is a constructor property of a data class, so it counts in equals and
     * hashCode, and setting it changes both for this instance.
     */
    override fun setRenewingState(newRenewingState: ISubscriptionService.RenewingState) {
        renewingState = newRenewingState
    }

}
