/*
 * Adapts a platform ProgressDialog to the VkDialog interface. The message comes from a string
 * resource, and two flags control cancelling by back press and by touching outside. Showing and
 * dismissing go through companion helpers. These run the call via ThreadUtils.runOnMainThread and
 * log any exception rather than throw it.
 */
package com.vk.superapp.core.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import com.vk.superapp.core.utils.ThreadUtils
import unnamed.R
import unnamed.VkDialog

class VkAndroidDialog(
    context: Context,
    messageRes: Int = R.string.vk_apps_loading,
    cancelable: Boolean = true,
    cancelableOnClick: Boolean = false
) : VkDialog {

    private val progressDialog: ProgressDialog =
        ProgressDialog(context).apply {
            // Inside apply, this.context is the ProgressDialog's own context.
            setMessage(this.context.getString(messageRes))
            setCancelable(cancelable)
            // A touch outside the dialog cancels it only when cancelableOnClick is true. The
            // default is false.
            setCanceledOnTouchOutside(cancelableOnClick)
        }

    override fun setOnCancelListener(listener: (VkDialog) -> Unit) {
        // Inside this lambda, this is the enclosing VkAndroidDialog, so the listener gets the
        // wrapper and not the ProgressDialog.
        progressDialog.setOnCancelListener { listener.invoke(this) }
    }

    override fun show() {
        showDialog(progressDialog)
    }

    override fun dismiss() {
        dismissDialog(progressDialog)
    }

    companion object {

        fun dismissDialog(dialog: Dialog?) {
            // A null dialog returns at once, with nothing scheduled.
            if (dialog == null) return
            ThreadUtils.runOnMainThread {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    // A null exception message is logged as an empty string.
                    Log.e(VkAndroidDialog.javaClass.canonicalName, e.message ?: "")
                }
            }
        }

        fun showDialog(dialog: Dialog?) {
            if (dialog == null) return
            ThreadUtils.runOnMainThread {
                try {
                    dialog.show()
                } catch (e: Exception) {
                    Log.e(VkAndroidDialog.javaClass.canonicalName, e.message ?: "")
                }
            }
        }
    }
}
