package unnamed

import android.os.Bundle

/**
 * The registration cascade view model's state kept across the steps: the agreement, the redirection
 * URL and the saved instance state.
 */
interface RegistrationContract : IRegistrationCascadeViewModel {
    val isHeightWeightHidden: Boolean
    val agreementData: StateFlowBool<Boolean>
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun setAgreement(isAccepted: Boolean)
    fun setRedirectionUrl(redirectionUrl: String)
}
