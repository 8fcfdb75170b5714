/*
 * Shows a bottom sheet reporting whether an auto-buy order succeeded or failed. show inflates the
 * layout, lets bindView fill it from the chosen Mode and the isInGame flag, and then keeps the
 * sheet so the single button can close it. Mode bundles the icon, tint colour, title and
 * description resources for each outcome. isInGame picks the phrase inserted into the description
 * and also the button label.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import unnamed.R

internal class VkOrderResultSheetDialog(private val context: Context) {

    private var bottomSheet: ModalBottomSheet? = null

    fun show(isInGame: Boolean, mode: Mode) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.vk_order_result_dialog, null, false)
        bindView(contentView, mode, isInGame)
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(contentView)
            .show("")
    }

    private fun bindView(contentView: View, mode: Mode, isInGame: Boolean) {
        val icon = contentView.findViewById<ImageView>(R.id.result_icon)
        val title = contentView.findViewById<TextView>(R.id.result_title)
        val description = contentView.findViewById<TextView>(R.id.result_description)
        val button = contentView.findViewById<Button>(R.id.result_button)

        icon.setImageResource(mode.iconRes)
        // The icon is tinted with the mode's colour, resolved from the context.
        icon.setColorFilter(context.resolveColor(mode.colorRes))

        title.setText(mode.titleRes)
        // The description format takes one argument, filled with either the in-game or the in-app
        // phrase.
        description.text = context.getString(
            mode.descriptionRes,
            context.getString(
                if (isInGame) R.string.vk_in_the_game
                else R.string.vk_in_the_app
            )
        )
        button.setText(if (isInGame) R.string.vk_order_auto_buy_continue_play else R.string.vk_order_auto_buy_return_to_app)

        // Clearing the reference after dismissing makes any later click do nothing.
        button.setOnClickListener {
            bottomSheet?.dismiss()
            bottomSheet = null
        }
    }

    /**
     * Each constant pairs the resources for one outcome: POSITIVE uses a check icon in green, and
     * NEGATIVE uses an error triangle in orange.
     */
    enum class Mode(
        val iconRes: Int,
        val colorRes: Int,
        val titleRes: Int,
        val descriptionRes: Int
    ) {
        POSITIVE(
            R.drawable.vk_icon_check_circle_outline_56,
            R.color.vk_dynamic_green,
            R.string.vk_auto_order_title_success,
            R.string.vk_auto_order_description_success
        ),
        NEGATIVE(
            R.drawable.vk_icon_error_triangle_outline_56,
            R.color.vk_dynamic_orange,
            R.string.vk_auto_order_title_error,
            R.string.vk_auto_order_description_error
        )
    }
}
