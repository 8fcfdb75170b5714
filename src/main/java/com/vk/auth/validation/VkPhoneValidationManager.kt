/*
 * Starts a phone validation flow for an activity and returns a Disposable handle that controls how
 * long the flow lasts. Both public verify methods go through startValidation. It builds the
 * handle, gets dependencies from AuthLibBridge, connects a PhoneValidationPresenter to a
 * PhoneValidationView, and runs the caller's action. The handle registers an AuthSession callback
 * on AuthLib and keeps track of every bottom sheet shown through its dialogConfigurator. On an
 * auth result or validation error it closes those sheets and may show a confirm or unlink result
 * sheet after a short main-thread delay. Disposing moves the handle from active to ended to
 * disposed, closes its sheets and unregisters the callback.
 */
package com.vk.auth.validation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.validation.internal.PhoneValidationPresenter
import com.vk.auth.validation.internal.PhoneValidationTracker
import com.vk.auth.validation.internal.PhoneValidationView
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.core.utils.VKCLogger
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import unnamed.AuthResult
import com.vk.auth.main.AuthSession
import unnamed.BottomSheetStyler
import unnamed.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.PhoneUserInfo
import unnamed.PhoneValidationActions
import unnamed.PhoneValidationDependencies

class VkPhoneValidationManager {
    
    /**
     * Holds the activity weakly, so a result sheet only appears while that activity is still
     * reachable. When notifyUserAboutSuccess is false, any auth result ends the flow without
     * showing a result sheet.
     */
    class VkPhoneValidationDisposableImpl(
        private val activity: WeakReference<Activity>,
        private val notifyUserAboutSuccess: Boolean
    ) : Disposable {
        /**
         * Handed to the presenter as its subscription container and disposed together with the
         * handle.
         */
        val disposables = CompositeDisposable()
        /**
         * Backed by a WeakHashMap, so a sheet that nothing else references drops out of the set by
         * itself.
         */
        private val dialogs = Collections.newSetFromMap(WeakHashMap<ModalBottomSheet, Boolean>(2))
        /**
         * Only moves forward: STATE_ACTIVE, then STATE_ENDED while dispose runs, then
         * STATE_DISPOSED.
         */
        private var state: Int = STATE_ACTIVE
        /**
         * Passed to the view so that the view's sheets are shown through addDialog and can be
         * closed by dismissAllDialogs or dispose.
         */
        val dialogConfigurator: (ModalBottomSheet.Builder, String) -> Unit = { dialogBuilder, tag ->
            addDialog(dialogBuilder, tag)
        }
        private val listener = object : AuthSession {
            override fun onAuthResult(result: AuthResult) {
                // A cancelled result, or a flow that should not report success, ends everything at
                // once.
                if (result == AuthResult.Cancelled || !notifyUserAboutSuccess) {
                    dispose()
                    return
                }
                // Open sheets are dismissed first; the confirm sheet is posted 64 ms later on the
                // main thread.
                dismissAllDialogs()
                postToMainThread {
                    onConfirmDismissed()
                }
            }
            
            override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
                // UNLINK closes the sheets and then shows the unlink result. API only closes the
                // sheets and leaves the handle active with its callback still registered. Any
                // other reason disposes the handle.
                when (reason) {
                    VkPhoneValidationErrorReason.UNLINK -> {
                        dismissAllDialogs()
                        postToMainThread {
                            onUnlinkDismissed()
                        }
                    }
                    VkPhoneValidationErrorReason.API -> {
                        dismissAllDialogs()
                    }
                    else -> dispose()
                }
            }
            
            private fun onConfirmDismissed() {
                PhoneValidationTracker.trackPhoneConfirmed()
                showConfirmResult()
            }
            
            private fun onUnlinkDismissed() {
                PhoneValidationTracker.trackPhoneValidationFinished()
                showUnlinkResult()
            }
        }
        
        init {
            AuthLib.addCallback(listener)
        }
        
        private fun dismissAllDialogs() {
            // Iterates over a copy because each dismiss fires the listener from addDialog, which
            // removes the sheet from dialogs. Errors are swallowed so that one failing sheet does
            // not stop the others.
            dialogs.toList().forEach {
                try {
                    it.dismiss()
                } catch (ignored: Throwable) {
                }
            }
            dialogs.clear()
        }
        
        private fun addDialog(builder: ModalBottomSheet.Builder, tag: String) {
            // The dismiss listener reads this variable, which is only assigned after show returns.
            // A dismissal before that point finds null and removes nothing.
            var modalBottomSheet: ModalBottomSheet? = null
            builder.setOnDismissListener {
                val dismissed = modalBottomSheet
                // While disposing, the dialog set is cleared as a whole
                if (dismissed != null && state != STATE_ENDED) {
                    dialogs.remove(dismissed)
                }
            }
            // The sheet is shown first, then recorded so that later dismissals can remove it.
            val sheet = builder.show(tag)
            modalBottomSheet = sheet
            dialogs.add(sheet)
        }
        
        @Synchronized
        override fun isDisposed(): Boolean {
            // Stays false during STATE_ENDED, so it reports true only once dispose has fully
            // finished.
            return state == STATE_DISPOSED
        }
        
        @Synchronized
        override fun dispose() {
            // Later calls, including nested ones made from dismiss listeners or button clicks
            // during disposal, return immediately.
            if (state != STATE_ACTIVE) return
            // STATE_ENDED makes dismiss listeners skip removal, because the loop below walks
            // dialogs directly and clears it afterwards.
            state = STATE_ENDED
            try {
                disposables.dispose()
                for (dialog in dialogs) {
                    try {
                        dialog.dismiss()
                    } catch (ignored: Throwable) {
                    }
                }
                dialogs.clear()
                AuthLib.removeCallback(listener)
            } finally {
                // The finally block sets STATE_DISPOSED even if disposing, dismissing or
                // removeCallback throws.
                state = STATE_DISPOSED
            }
        }
        
        private fun postToMainThread(runnable: Runnable) {
            // Each call creates a new Handler on the main looper and delays the runnable by 64 ms.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 64)
        }
        
        private fun showConfirmResult() {
            // If the activity has been garbage-collected, no sheet is shown.
            val activity = this.activity.get() ?: return
            val successIcon = activity.getTintedDrawable(R.drawable.vk_icon_check_shield_outline_56, R.color.vk_dynamic_green)
            val closeIcon = activity.getTintedDrawable(R.drawable.vk_icon_cancel_20, R.color.vk_content_placeholder_icon)
            // Goes through addDialog so that dispose can close it. The close icon and the positive
            // button both end the flow.
            addDialog(
                builder = BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(activity)).setCentered(true).setIcon(successIcon)
                    .setCloseIcon(closeIcon)
                    .setOnCloseIconClick {
                        dispose()
                    }
                    .setTitle(R.string.vk_service_validation_confirmation_confirm_result)
                    .setSubtitle(activity.getString(R.string.vk_service_validation_confirmation_confirm_explanation))
                    .setPositiveButton(R.string.vk_service_validation_confirmation_approve_excellent) {
                        dispose()
                    },
                tag = "successConfirmation"
            )
        }
        
        private fun showUnlinkResult() {
            // Same layout as the confirm sheet, but with a destructive-colored icon and a red
            // positive button.
            val activity = this.activity.get() ?: return
            val successIcon = activity.getTintedDrawable(R.drawable.vk_icon_report_outline_56, R.color.vk_button_secondary_destructive_foreground)
            val closeIcon = activity.getTintedDrawable(R.drawable.vk_icon_cancel_20, R.color.vk_content_placeholder_icon)
            addDialog(
                builder = BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(activity)).setCentered(true).setIcon(successIcon)
                    .setCloseIcon(closeIcon)
                    .setOnCloseIconClick {
                        dispose()
                    }
                    .setTitle(R.string.vk_service_validation_confirmation_unlink_result)
                    .setSubtitle(activity.getString(R.string.vk_service_validation_confirmation_unlink_explanation))
                    .setStyledPositiveButton(R.string.vk_service_validation_confirmation_approve_good, {
                        dispose()
                    }, R.drawable.vkui_bg_button_red),
                tag = "successUnbind"
            )
        }
        
        companion object {
            private const val STATE_ACTIVE = 0
            private const val STATE_ENDED = 1
            private const val STATE_DISPOSED = 2
        }
    }
    
    /**
     * notifyUserAboutSuccess defaults to notifyUserAboutProgress. The progress flag goes to
     * validatePhoneByInfo, and the success flag goes to the handle.
     */
    fun verifyUserPhoneByInfo(
        activity: FragmentActivity,
        info: PhoneUserInfo,
        notifyUserAboutProgress: Boolean,
        notifyUserAboutSuccess: Boolean = notifyUserAboutProgress,
        verifyMessage: CharSequence = activity.getString(R.string.vk_service_validation_confirmation_subtitle)
    ): Disposable {
        VKCLogger.logDebug("[PhoneValidationManager] verifyUserPhone, info=$info")
        return startValidation(activity, verifyMessage, notifyUserAboutSuccess) {
            validatePhoneByInfo(info, notifyUserAboutProgress)
        }
    }
    
    /**
     * Same flow as verifyUserPhoneByInfo. isAuth, appId (null unless given) and the progress flag
     * are passed to validatePhone.
     */
    fun verifyUserPhone(
        activity: FragmentActivity,
        isAuth: Boolean,
        notifyUserAboutProgress: Boolean,
        notifyUserAboutSuccess: Boolean = notifyUserAboutProgress,
        verifyMessage: CharSequence = activity.getString(R.string.vk_service_validation_confirmation_subtitle),
        appId: Long? = null
    ): Disposable {
        VKCLogger.logDebug("[PhoneValidationManager] verifyUserPhone, isAuth=$isAuth")
        return startValidation(activity, verifyMessage, notifyUserAboutSuccess) {
            validatePhone(isAuth, appId, notifyUserAboutProgress)
        }
    }
    
    companion object {
        private fun startValidation(
            activity: FragmentActivity,
            validationMessage: CharSequence,
            notifyUserAboutSuccess: Boolean,
            startValidation: PhoneValidationActions.() -> Unit
        ): Disposable {
            val disposable = VkPhoneValidationDisposableImpl(WeakReference(activity), notifyUserAboutSuccess)
            // Sends the error to every callback registered on AuthLib, including this handle's
            // listener.
            val onValidationFailed = { reason: VkPhoneValidationErrorReason ->
                AuthLib.forEachCallback { it.onPhoneValidationError(reason) }
            }
            // The factory is called with the activity to get the router used by the presenter.
            val deps: PhoneValidationDependencies = AuthLibBridge.phoneValidationDependenciesFactory().invoke(activity)
            PhoneValidationPresenter(
                router = deps.router,
                disposables = disposable.disposables,
                validationErrorListener = onValidationFailed
            ).apply {
                    // The view is attached before the action runs, and receives the presenter plus
                    // the handle's dialogConfigurator.
                    attachView(
                        PhoneValidationView(
                            activity = activity,
                            presenter = this,
                            validationMessage = validationMessage,
                            dialogConfigurator = disposable.dialogConfigurator
                        )
                    )
                    // Runs the caller's action with the presenter as receiver, so validatePhone or
                    // validatePhoneByInfo is called on it.
                    startValidation()
                }
            // The flow stays active until the caller disposes this handle or a result or error
            // disposes it.
            return disposable
        }
    }
}
