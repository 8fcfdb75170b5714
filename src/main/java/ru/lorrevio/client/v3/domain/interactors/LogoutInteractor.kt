/*
 * Ends a user session in one of two ways. logOutUser clears the stored session and at once runs
 * the local reset, which clears API error and call state, releases the Edna repository and routes
 * to the start deep link. logOutAndUnregisterPush first passes a callback to refreshPushToken,
 * then always asks the auth repository to log out and hands completion or error to the caller.
 * Only a failed logout triggers the local reset, with its message shown as a toast.
 */
package ru.lorrevio.client.v3.domain.interactors

import android.widget.Toast
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.core_module.edna.EdnaRepository
import ru.lorrevio.client.core_module.push.PushRepository
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.LogOutCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.interactors.splash.DeepLinkExtractorInteractor
import ru.lorrevio.client.v3.domain.network.ApiCallAdapter
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import android.content.Context

class LogoutInteractor @Inject constructor(
    private val authorizeRepository: AuthorizeRepository,
    private val pushRepository: PushRepository,
    private val ednaRepository: EdnaRepository,
    private val context: Context,
    private val navigator: Navigator,
    private val deepLinkExtractorInteractor: DeepLinkExtractorInteractor
) {

    fun logOutUser(startPoint: NavigationStartPoint) {
        authorizeRepository.clearSession()
        logout(startPoint)
    }

    fun logOutAndUnregisterPush(startPoint: NavigationStartPoint, callback: LogOutCallback?) {
        // Held weakly so pending callbacks do not keep the start point alive; onLogOutFailed reads
        // it back and skips the reset if it is gone.
        val rStartPoint = WeakReference(startPoint)
        pushRepository.refreshPushToken(createUnregisterPushCallback(rStartPoint, callback))
    }

    private fun logout(startPoint: NavigationStartPoint, messageForToast: String? = null) {
        ApiErrorLocker.reset()
        ApiCallAdapter.clear()
        ednaRepository.release()
        // Navigation and the toast need the application context from MambaApplication.getContextOrNull(); if that
        // is null, only the state reset above takes effect.
        MambaApplication.getContextOrNull()?.let {
            // Navigates to the start deep link built by deepLinkExtractorInteractor, so the user
            // lands on the app's entry screen.
            startPoint.handleDeepLink(deepLinkExtractorInteractor.createStartDeepLink())
            if (!messageForToast.isNullOrEmpty()) {
                Toast.makeText(it, messageForToast, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun createUnregisterPushCallback(
        rStartPoint: WeakReference<NavigationStartPoint>,
        callback: LogOutCallback?
    ): ApiSuccessCallback {
        return object : ApiSuccessCallback {
            override fun onSuccess() {
                authorizeRepository.logOut(createLogoutCallback(rStartPoint, callback))
            }

            /**
             * An error takes the same path as success, so the logout request is sent whether or
             * not the push call succeeded.
             */
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                authorizeRepository.logOut(createLogoutCallback(rStartPoint, callback))
            }
        }
    }

    private fun createLogoutCallback(
        rStartPoint: WeakReference<NavigationStartPoint>,
        callback: LogOutCallback?
    ): LogOutCallback {
        return object : LogOutCallback {
            /**
             * Completion only notifies the caller's callback; no local reset or navigation happens
             * on this path.
             */
            override fun onLogOutCompleted(logOutMessage: String?) {
                callback?.onLogOutCompleted(logOutMessage)
            }

            /**
             * The failure message is shown as a toast by logout, and a null start point means
             * nothing happens.
             */
            override fun onLogOutFailed(message: String) {
                rStartPoint.get()?.let {
                    logout(it, message)
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                callback?.onError(processErrorInfo)
            }
        }
    }
}
