/*
 * Shows API errors either as an alert dialog or as a full-screen bottom sheet that cannot be
 * dragged or cancelled. It implements the view delegate that CommonApiErrorHandler wraps into
 * delegated errors.
 */
package com.vk.auth.commonerror

import android.content.Context
import com.vk.auth.commonerror.fullscreen.FullscreenErrorView
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import unnamed.ApiErrorViewDelegate
import unnamed.BottomSheetConfig
import unnamed.ErrorViewData
import unnamed.BottomSheetStyler
import unnamed.R

class DefaultCommonApiErrorViewDelegate(private val context: Context) : ApiErrorViewDelegate {

    override fun showAlertError(data: ErrorViewData.Alert) {
        // A missing title or message falls back to generic string resources, and the OK button
        // runs no action of its own.
        context.run {
            VkBaseAlertDialog.Builder(this)
                .setTitle(data.title ?: getString(R.string.vk_auth_error))
                .setMessage(data.message ?: getString(R.string.vk_auth_unknown_error))
                .setPositiveButton(R.string.vk_ok) { _, _ -> }
                .showDialog()
        }
    }

    override fun showFullscreenError(data: ErrorViewData.Fullscreen) {
        // The sheet is assigned after the view is built, so the close action reads it when invoked
        var sheet: ModalBottomSheet? = null
        val errorScreen = FullscreenErrorView(context, data) { sheet?.dismiss() }

        // Dragging and cancelling are disabled, so the view's close action calling dismiss is the
        // only shown way to close the sheet.
        sheet = BottomSheetStyler.applyStyle(ModalBottomSheet.Builder(context))
            .setConfig(BottomSheetConfig())
            .setFullScreen(true)
            .setDraggable(false)
            .setCancelable(false)
            .setView(errorScreen, true)
            .show("FullscreenErrorView")
    }
}
