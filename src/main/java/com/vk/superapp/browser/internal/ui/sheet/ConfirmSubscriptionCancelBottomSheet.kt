/*
 * Shows a bottom sheet asking the user to confirm cancelling a game subscription. showCancelSheet
 * inflates the layout, binds the next-bill text, the title and an optional image, wires both
 * buttons and shows the sheet. The confirm button closes the sheet and calls onConfirm. The
 * dismiss button closes it and calls onDismiss, and the sheet's own dismiss listener also calls
 * onDismiss.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import unnamed.GameSubscription
import unnamed.PriceFormatter
import unnamed.R
import unnamed.SuperAppApi

internal class ConfirmSubscriptionCancelBottomSheet(private val context: Context, private val callback: Callback) {

    private var bottomSheet: ModalBottomSheet? = null

    /**
     * Each call inflates a fresh view and replaces the stored sheet reference.
     */
    fun showCancelSheet(gameSubscription: GameSubscription) {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_layout_cancel_subscription_bottom_sheet, null, false)
        bindSubscriptionViews(view, gameSubscription, gameSubscription.isInGame)

        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .withoutToolbar()
            .setOnDismissListener { callback.onDismiss() }
            .show("")
    }

    private fun onDismissClick(view: View) {
        bottomSheet?.dismiss()
        callback.onDismiss()
    }

    /**
     * The sheet is closed before the callback runs.
     */
    private fun onConfirmCancelClick(view: View) {
        bottomSheet?.dismiss()
        callback.onConfirm()
    }

    private fun bindSubscriptionViews(view: View, gameSubscription: GameSubscription, isInGame: Boolean) {
        val dismissButton = view.findViewById<Button>(R.id.dismiss_button)
        val confirmCancelButton = view.findViewById<Button>(R.id.confirm_cancel_button)
        val nextSubscription = view.findViewById<TextView>(R.id.date)
        val title = view.findViewById<TextView>(R.id.title)
        val imageView = view.findViewById<FrameLayout>(R.id.image)

        // The price is formatted with both PriceFormatter flags set to false and inserted into the
        // next-bill string.
        nextSubscription.text = context.getString(R.string.vk_next_bill_will, PriceFormatter.format(context, gameSubscription.price(), false, false))
        // The template is chosen by isInGame, and the subscription title and app name fill its
        // arguments.
        title.text = context.getString(
            if (isInGame) {
                R.string.vk_cancel_subscription_in_game
            } else {
                R.string.vk_cancel_subscription_in_miniapp
            }, gameSubscription.title, gameSubscription.appName()
        )
        // A blank image URL hides the image container. Otherwise a loader's view is added to the
        // container and loads the URL with ImageParams(14f).
        if (gameSubscription.imageUrl().isBlank()) {
            imageView.isVisible = false
        } else {
            SuperAppApi.imageBridge().imageLoaderFactory().create(context)
                .apply {
                    if (gameSubscription.imageUrl().isBlank().not()) {
                        imageView.addView(this.view)
                        this.load(gameSubscription.imageUrl(), VKImageController.ImageParams(14f))
                    }
                }
        }
        dismissButton.setOnClickListener(::onDismissClick)
        confirmCancelButton.setOnClickListener(::onConfirmCancelClick)
    }

    /**
     * Implemented by the caller to learn whether the user confirmed the cancellation or closed the
     * sheet.
     */
    interface Callback {
        fun onConfirm()
        fun onDismiss()
    }
}
