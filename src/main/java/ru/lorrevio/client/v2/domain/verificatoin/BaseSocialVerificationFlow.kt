/*
 * Runs a two-stage social account verification and reports the outcome to an outside listener. A
 * subclass first obtains a social access token and feeds the result into internalCallback. On
 * success the token goes to VerificationController, whose answer comes back through
 * verificationCallback. Every terminal outcome clears inProgress and is forwarded to the listener,
 * which is held only weakly. The flow watches the host lifecycle and drops its activity and
 * listener references on ON_DESTROY, so outcomes that arrive later are only logged.
 */
package ru.lorrevio.client.v2.domain.verificatoin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.network.api.error.ApiError
import unnamed.Logger
import androidx.lifecycle.LifecycleObserver
import unnamed.VerificationStatusCallback

/**
 * Subclasses supply getVendor and start token acquisition; accountPassword may be null and is
 * passed unchanged to the server check.
 */
internal abstract class BaseSocialVerificationFlow(
        lifecycle: Lifecycle,
        activity: MvpActivity,
        callback: VerificationCallbacks.VerificationEventListener,
        accountPassword: String?,
        private val verificationController: VerificationController) : VerificationCallbacks, LifecycleObserver {

    protected val logTag: String = javaClass.simpleName
    /**
     * Weak references keep the flow from holding the activity and listener alive; once cleared or
     * collected, get() returns null and results are silently dropped.
     */
    protected val activityRef: WeakReference<MvpActivity> = WeakReference(activity)
    private val callbackRef: WeakReference<VerificationCallbacks.VerificationEventListener> = WeakReference(callback)
    /**
     * Second stage: receives the server's verdict on the token, and each branch ends the
     * in-progress state before forwarding the same outcome.
     */
    private val verificationCallback = object : VerificationStatusCallback {

        override fun onSuccess(resultMessage: String?) {
            logMessage("${getVendor()} account verification success!")
            setInProgress(false)
            callbackRef.get()?.onSuccess(resultMessage)
        }

        override fun onAccountInvalid() {
            logMessage("${getVendor()} account is not suitable for verification!")
            setInProgress(false)
            callbackRef.get()?.onAccountInvalid()
        }

        override fun onAccountAlreadyInUse() {
            logMessage("${getVendor()} account is already in use!")
            setInProgress(false)
            callbackRef.get()?.onAccountAlreadyInUse()
        }

        override fun onVerificationForbidden() {
            logMessage("${getVendor()} verification forbidden")
            setInProgress(false)
            callbackRef.get()?.onVerificationForbidden()
        }

        override fun onError(apiError: ApiError?) {
            logMessage("${getVendor()} account verification error!")
            setInProgress(false)
            callbackRef.get()?.onError(apiError)
        }
    }
    /**
     * First stage, protected so subclasses can report token results into it.
     */
    protected val internalCallback: VerificationCallbacks.VerificationEventListener = object : VerificationCallbacks.VerificationEventListener {

        // Unlike the other branches it leaves inProgress true, because the flow continues until
        // verificationCallback answers.
        override fun onSuccess(accessToken: String?) {
            logMessage("${getVendor()} social verification token received")
            // The social token is then checked by the server; the result arrives in verificationCallback
            verificationController.verifySocialAccount(getVendor(), accessToken, accountPassword, verificationCallback)
        }

        override fun onAccountInvalid() {
            logMessage("${getVendor()} social account is invalid")
            setInProgress(false)
            callbackRef.get()?.onAccountInvalid()
        }

        override fun onAccountAlreadyInUse() {
            logMessage("${getVendor()} social account already in use")
            setInProgress(false)
            callbackRef.get()?.onAccountAlreadyInUse()
        }

        // Like the other branches this ends the in-progress state.
        override fun onCancelled() {
            logMessage("${getVendor()} social verification cancelled")
            setInProgress(false)
            callbackRef.get()?.onCancelled()
        }

        override fun onError(apiError: ApiError?) {
            logMessage("${getVendor()} social verification error")
            setInProgress(false)
            callbackRef.get()?.onError(apiError)
        }

        override fun onVerificationForbidden() {
            logMessage("${getVendor()} verification forbidden")
            setInProgress(false)
            callbackRef.get()?.onVerificationForbidden()
        }
    }
    /**
     * Set to true by start and back to false by any terminal outcome of either stage.
     */
    private var inProgress = false

    protected abstract fun getVendor(): SocialVerificationVendor

    /**
     * Registering during base construction ties onDestroyInternal to the flow from its creation,
     * before any subclass init runs.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * Open so subclasses can override it; the base only records the flag.
     */
    protected open fun setInProgress(value: Boolean) {
        inProgress = value
    }

    protected fun logMessage(message: String) {
        Logger.log(logTag, message)
    }

    /**
     * The base only marks the flow as started and ignores startPoint; subclasses call super and
     * then request the token.
     */
    override fun start(startPoint: Any) {
        setInProgress(true)
    }

    /**
     * After destroy, both references are cleared, so late callbacks reach neither the activity nor
     * the listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyInternal() {
        activityRef.clear()
        callbackRef.clear()
    }
}
