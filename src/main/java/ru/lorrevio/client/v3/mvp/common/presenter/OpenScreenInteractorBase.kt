/*
 * Runs one screen opening at a time. open registers on the caller's lifecycle, keeps weak
 * references to it, the start point and the listener, lets the subclass prepare in handleOpening,
 * then asks the checker. The checker's answer goes through checkerListener to handleCheckerSuccess
 * or handleCheckerError, which by default end through stopWithSuccess or stopWithError. Ending the
 * opening, or ON_DESTROY, clears the flag, removes the observer and clears every reference.
 */
package ru.lorrevio.client.v3.mvp.common.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.util.LogHelper
import java.lang.ref.WeakReference

/**
 * To prevent any errors in opening the screen, you should check [ScreenAvailabilityChecker].
 * The main idea is that the checker must be implemented.
 */
abstract class OpenScreenInteractorBase(val checker: ScreenAvailabilityChecker) : OpenScreenInteractor {

    companion object {

        val TAG = OpenScreenInteractorBase::class.java.simpleName
    }

    /**
     * While true, further open calls are dropped.
     */
    private var opening = false
    private var lifecycleRef = WeakReference<Lifecycle?>(null)
    private var startPointRef = WeakReference<NavigationStartPoint?>(null)
    /**
     * Held weakly: if nothing else holds the listener, it can be gone before the result arrives,
     * and then no callback happens.
     */
    private var listenerRef = WeakReference<OpenScreenInteractor.Listener?>(null)
    private var checkerListenerRef = WeakReference<ScreenAvailabilityChecker.Listener?>(null)

    /**
     * If the start point is gone or already cleared, the checker's answer is dropped and opening
     * stays true until ON_DESTROY.
     */
    private val checkerListener = object : ScreenAvailabilityChecker.Listener {

        override fun onError(reason: Int) {
            startPointRef.get()?.also {
                handleCheckerError(it, reason)
            }
        }

        override fun onSuccess() {
            startPointRef.get()?.also {
                handleCheckerSuccess(it)
            }
        }
    }

    private fun log(message: String) {
        LogHelper.logVerbose(TAG, message)
    }

    override fun isOpening(): Boolean {
        return opening
    }

    /**
     * Just for subscription in the Lifecycle
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        log("onDestroy")
        opening = false
        unsubscribe()
    }

    private fun unsubscribe() {
        log("unsubscribe")
        // The observer is removed before the reference is cleared, so the lifecycle no longer
        // calls onDestroy.
        lifecycleRef.get()?.removeObserver(this)
        lifecycleRef.clear()
        startPointRef.clear()
        listenerRef.clear()
        checkerListenerRef.clear()
    }

    override fun open(
        lifecycleOwner: LifecycleOwner,
        startPoint: NavigationStartPoint,
        parameters: OpenScreenParameters,
        listener: OpenScreenInteractor.Listener?
    ) {
        // A second call made while an opening runs returns at once, and its listener is never
        // called.
        if (isOpening()) {
            log("Opening already in progress")
            return
        }
        log("open")
        opening = true
        lifecycleOwner.lifecycle.addObserver(this)
        lifecycleRef = WeakReference(lifecycleOwner.lifecycle)
        startPointRef = WeakReference(startPoint)
        listenerRef = WeakReference(listener)

        // If handleOpening ends the opening itself, check still runs, but the cleared start point
        // makes the checker's answer be ignored.
        handleOpening(parameters)

        check()
    }

    fun check() {
        // checkerListener is a field of this object, so get() returns it here.
        checkerListenerRef = WeakReference(checkerListener)
        checkerListenerRef.get()?.also {
            checker.checkAvailability(it)
        }
    }

    abstract fun handleOpening(parameters: OpenScreenParameters)

    fun stopWithError(errorCode: Int) {
        log("Stop opening with error $errorCode")
        // The listener is read before unsubscribe clears it and is called last, so a listener that
        // calls open again finds opening false.
        val listener = listenerRef.get()
        opening = false
        unsubscribe()
        listener?.onError(errorCode)
    }

    fun stopWithSuccess() {
        log("Opening screen success")
        val listener = listenerRef.get()
        opening = false
        unsubscribe()
        listener?.onSuccess()
    }

    /**
     * An override that calls neither stop method leaves opening true.
     */
    open fun handleCheckerSuccess(startPoint: NavigationStartPoint) {
        stopWithSuccess()
    }

    open fun handleCheckerError(startPoint: NavigationStartPoint, code: Int) {
        stopWithError(code)
    }
}
