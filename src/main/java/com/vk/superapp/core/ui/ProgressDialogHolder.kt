/*
 * Holds one VkDialog, built by the given provider through ThreadUtils.runOnMainThread on a
 * main-looper handler. The show, dismiss and cancel-listener calls all go through that same
 * handler.
 */
package com.vk.superapp.core.ui

import android.os.Handler
import android.os.Looper
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.VkDialog

class ProgressDialogHolder(dialogProvider: () -> VkDialog) {

    private val handler = Handler(Looper.getMainLooper())
    private var dialog: VkDialog? = null

    init {
        ThreadUtils.runOnMainThread(handler) {
            dialog = dialogProvider.invoke()
        }
    }

    fun dismissDialogAsync() = try {
        // Clearing the handler's queue drops a show that dismissDialogDelayed scheduled but that
        // has not run yet.
        handler.removeCallbacksAndMessages(null)
        handler.post {
            try {
                dialog?.dismiss()
            } catch (ignored: Exception) {
            }
            // After this the other methods act on a null dialog and do nothing.
            dialog = null
        }
    } catch (e: Exception) {
        WebLogger.logThrowable(e)
    }

    fun bindDisposable(disposable: Disposable) {
        ThreadUtils.runOnMainThread(handler) {
            // Cancelling the dialog triggers a DisposeOnCancel built from the disposable.
            dialog?.setOnCancelListener(DisposeOnCancel(disposable))
        }
    }

    // Shows the dialog once the delay has passed.
    fun dismissDialogDelayed(delay: Long) {
        try {
            ThreadUtils.postToHandler({ dialog?.show() }, delay, handler)
        } catch (e: Exception) {
            WebLogger.logThrowable(e)
        }
    }
}
