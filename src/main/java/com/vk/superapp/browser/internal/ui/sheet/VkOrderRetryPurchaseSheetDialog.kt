/*
 * Shows a bottom sheet offering to retry a failed purchase or to continue playing, and reports the
 * choice through RetryCallback. Each button first notifies the callback and then closes the sheet
 * held in bottomSheet, while the dismiss listener reports onDismiss.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import unnamed.R

internal class VkOrderRetryPurchaseSheetDialog(private val context: Context, private val callback: RetryCallback) {

    interface RetryCallback {
        fun onRetry()
        fun onContinuePlaying()
        fun onDismiss()
    }

    private var bottomSheet: ModalBottomSheet? = null

    fun show() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.vk_order_retry_purchase_dialog,  null, false)
        contentView.findViewById<Button>(R.id.continue_playing_button).setOnClickListener {
            callback.onContinuePlaying()
            bottomSheet?.dismiss()
        }
        contentView.findViewById<Button>(R.id.retry_button).setOnClickListener {
            callback.onRetry()
            bottomSheet?.dismiss()
        }
        // Assigned after the handlers are set, so they read the sheet at click time rather than
        // when they were wired.
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(contentView)
            .applyDefaultStyle()
            .setOnDismissListener { callback.onDismiss() }
            .show("retry_purchase")
    }

    companion object
}
