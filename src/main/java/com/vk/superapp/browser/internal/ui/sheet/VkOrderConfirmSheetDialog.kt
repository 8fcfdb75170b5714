/*
 * Shows a modal bottom sheet asking the user to confirm a purchase and reports the answer through
 * ConfirmCallback. Both public entry points build an OrderParams and pass it to show. show
 * inflates the layout, lets bindViews fill it in, and keeps the resulting sheet so the button
 * handlers can close it. showInfo passes ready-made text with no auto-buy option. showOrderInfo
 * formats the title and balance from the price, name and balance, and it supplies the auto-buy
 * state. The auto-buy choice reaches onConfirm as a Boolean only when its checkbox was shown, and
 * as null otherwise.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.vk.core.extensions.getPluralString
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import unnamed.R
import unnamed.OrderConfirmInfo
import unnamed.SuperAppApi
import unnamed.WebImage
import unnamed.escapeHtml
import unnamed.isRelativeUrl

internal class VkOrderConfirmSheetDialog(private val context: Context, private val callback: ConfirmCallback) {

    /**
     * Receives the user's answer; onConfirm gets the checkbox state, or null when no auto-buy
     * checkbox was offered.
     */
    interface ConfirmCallback {
        fun onConfirm(isAutoBuyChecked: Boolean?)
        fun onDismiss()
    }

    /**
     * Set by show once the sheet is displayed; the click handlers read it to close the sheet and
     * do nothing while it is still null.
     */
    private var bottomSheet: ModalBottomSheet? = null

    private data class OrderParams(
        val title: String,
        val description: String,
        val imageUrl: String?,
        val autoBuy: AutoBuyInfo?
    )

    /**
     * Runs before the sheet is built, so the button handlers reach the sheet only through the
     * bottomSheet field at click time.
     */
    private fun bindViews(contentView: View, params: OrderParams) {
        val icon = contentView.findViewById<FrameLayout>(R.id.mini_app_icon)
        val description = contentView.findViewById<TextView>(R.id.order_description)
        val balance = contentView.findViewById<TextView>(R.id.your_balance)
        val btnDismiss = contentView.findViewById<Button>(R.id.dismiss_button)
        val btnBuy = contentView.findViewById<Button>(R.id.buy_button)
        val checkBox = contentView.findViewById<AppCompatCheckBox>(R.id.auto_buy_checkbox)
        val descriptionContainer = contentView.findViewById<View>(R.id.description_container)
        val autoBuyCheckContainer = contentView.findViewById<View>(R.id.auto_buy_check_container)

        val imageUrl = params.imageUrl
        val autoBuy = params.autoBuy

        /**
         * With a visible checkbox, its starting state comes from AutoBuyInfo, and tapping anywhere
         * in its row toggles it.
         */
        if (autoBuy != null && autoBuy.isCheckBoxVisible) {
            checkBox.isChecked = autoBuy.isChecked
            autoBuyCheckContainer.setOnClickListener {
                checkBox.isChecked = !checkBox.isChecked
            }
        } else {
            // Если автопокупка нельзя предложить то скрываем
            val color = context.resolveColor(R.color.vk_modal_card_background)
            // With no checkbox, the description area takes the card background colour as both its
            // background and its tint, and the checkbox row is removed.
            descriptionContainer.setBackgroundColor(color)
            descriptionContainer.backgroundTintList = ColorStateList.valueOf(color)
            autoBuyCheckContainer.setGone()
        }

        // Иконка
        val image: VKImageController<View> = SuperAppApi.imageBridge().imageLoaderFactory().create(context)
        /**
         * A null or relative URL is skipped, so the image view is added only for an absolute URL;
         * the same test later hides the icon frame otherwise.
         */
        if (imageUrl != null && !imageUrl.isRelativeUrl()) {
            icon.addView(image.view)
            image.load(imageUrl, VKImageController.ImageParams(14f))
        }

        description.text = params.title
        balance.text = params.description
        btnDismiss.setOnClickListener {
            callback.onDismiss()
            bottomSheet?.dismiss()
        }
        btnBuy.setOnClickListener {
            // Uses the same condition as the binding step, so a hidden checkbox always yields null
            // and never its checked state.
            if (autoBuy != null && autoBuy.isCheckBoxVisible) {
                callback.onConfirm(checkBox.isChecked)
            } else {
                callback.onConfirm(null)
            }
            bottomSheet?.dismiss()
        }

        icon.visibility = if (imageUrl != null && !imageUrl.isRelativeUrl()) View.VISIBLE else View.GONE
    }

    private fun show(params: OrderParams) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.vk_order_box_confirm_dialog,  null, false)
        bindViews(contentView, params)
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(contentView)
            .applyDefaultStyle()
            .setOnDismissListener { callback.onDismiss() }
            .show("")
    }

    fun showInfo(info: OrderConfirmInfo) {
        show(OrderParams(info.title, info.description, info.imageUrl, null))
    }

    /**
     * Price and balance both go through the votes plural resource, so, for example, a price of 5
     * gets the plural form chosen for 5.
     */
    fun showOrderInfo(info: OrderInfo, autoBuy: AutoBuyInfo) {
        val description = context.getPluralString(R.plurals.vk_votes_plural, info.price)
        // Names over 48 characters keep only their first 48, so a 60-character name loses its last
        // 12.
        val truncatedTitle = if (info.name.length > 48) {
            info.name.substring(0, 48).escapeHtml()
        } else {
            info.name
        }
        // The icon is requested at size 72; a missing icon gives a null URL, which leaves the icon
        // frame hidden.
        show(
            OrderParams(
                title = context.getString(
                    R.string.vk_confirm_payment_order_description,
                    truncatedTitle,
                    description
                ),
                description = context.getString(
                    R.string.vk_confirm_payment_your_balance,
                    context.getPluralString(R.plurals.vk_votes_plural, info.balance)
                ),
                imageUrl = info.icon?.getImageForSize(72)?.url,
                autoBuy = autoBuy
            )
        )
    }

    data class OrderInfo(
        val name: String,
        val balance: Int,
        val price: Int,
        val icon: WebImage?
    )

    data class AutoBuyInfo(
        val isCheckBoxVisible: Boolean,
        val isChecked: Boolean
    )
}
