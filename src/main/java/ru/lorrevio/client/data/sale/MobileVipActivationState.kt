package ru.lorrevio.client.data.sale

/**
 * Holds the provider and subscription code for activation; only the auth flag changes after
 * construction.
 */
internal data class MobileVipActivationState(
    private val provider: IMobileVipActivationState.Provider,
    private val subscriptionCode: String,
    private var authSuggested: Boolean
): IMobileVipActivationState {

    /**
     * Marks auth as suggested; setAuthSuggested can clear the flag again.
     */
    override fun suggestAuth() {
        authSuggested = true
    }

    fun setAuthSuggested(authSuggested : Boolean) {
        this.authSuggested = authSuggested
    }

    override fun getProvider(): IMobileVipActivationState.Provider {
        return provider
    }

    override fun getSubscriptionCode(): String {
        return subscriptionCode
    }
}
