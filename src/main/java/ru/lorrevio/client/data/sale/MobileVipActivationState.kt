/*
 * Holds the provider, the subscription code and a mutable auth-suggestion flag. The flag is a
 * constructor property of a data class, so it takes part in equals and hashCode.
 */
package ru.lorrevio.client.data.sale

internal data class MobileVipActivationState(
    override val provider: IMobileVipActivationState.Provider,
    override val subscriptionCode: String,
    private var shouldSuggestVipAuth: Boolean
): IMobileVipActivationState {

    override val providerId: String
        get() = provider.id

    override fun suggestAuth() {
        shouldSuggestVipAuth = true
    }

    fun setAuthSuggested(authSuggested : Boolean) {
        this.shouldSuggestVipAuth = authSuggested
    }
}
