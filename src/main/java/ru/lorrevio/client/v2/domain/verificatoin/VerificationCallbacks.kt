package ru.lorrevio.client.v2.domain.verificatoin

import ru.lorrevio.client.v2.network.api.error.ApiError

/**
 * A verification flow that is started from a screen; its outcome goes to a [VerificationEventListener].
 */
interface VerificationCallbacks {

    /**
     * @param startPoint the activity or fragment the flow is started from
     */
    fun start(startPoint: Any)

    /**
     * Outcome of a verification: exactly one of these is called per attempt.
     */
    interface VerificationEventListener {
        fun onSuccess(resultMessage: String?)
        fun onAccountInvalid()
        fun onAccountAlreadyInUse()
        fun onCancelled()
        fun onError(apiError: ApiError? = null)
        fun onVerificationForbidden()
    }
}
