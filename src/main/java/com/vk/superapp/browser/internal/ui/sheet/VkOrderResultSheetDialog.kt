package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import unnamed.color
import unnamed.drawable
import unnamed.id
import unnamed.layout
import unnamed.string

/**
 * Shows the outcome of an order; the text names either the game or the app.
 */
internal class VkOrderResultSheetDialog(private val context: Context) {

    private var bottomSheet: ModalBottomSheet? = null

    fun show(isInGame: Boolean, mode: Mode) {
        val contentView = LayoutInflater.from(context).inflate(layout.vk_order_result_dialog, null, false)
        bindView(contentView, mode, isInGame)
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(contentView)
            .show("")
    }

    private fun bindView(contentView: View, mode: Mode, isInGame: Boolean) {
        val icon = contentView.findViewById<ImageView>(id.result_icon)
        val title = contentView.findViewById<TextView>(id.result_title)
        val description = contentView.findViewById<TextView>(id.result_description)
        val button = contentView.findViewById<Button>(id.result_button)

        icon.setImageResource(mode.iconRes)
        // Tints the icon with the mode colour, green for success and orange for error.
        icon.setColorFilter(context.resolveColor(mode.colorRes))

        title.setText(mode.titleRes)
        // The mode's description is a format string whose single argument is the "in the game" or
        // "in the app" phrase.
        description.text = context.getString(
            mode.descriptionRes,
            context.getString(
                if (isInGame) string.vk_in_the_game
                else string.vk_in_the_app
            )
        )
        button.setText(if (isInGame) string.vk_order_auto_buy_continue_play else string.vk_order_auto_buy_return_to_app)

        button.setOnClickListener {
            // The field is cleared after dismissing so a second tap does nothing.
            bottomSheet?.dismiss()
            bottomSheet = null
        }
    }

    /**
     * Each mode bundles the icon, tint, title and description resources used together on the
     * result sheet.
     */
    enum class Mode(
        val iconRes: Int,
        val colorRes: Int,
        val titleRes: Int,
        val descriptionRes: Int
    ) {
        POSITIVE(
            drawable.vk_icon_check_circle_outline_56,
            color.vk_dynamic_green,
            string.vk_auto_order_title_success,
            string.vk_auto_order_description_success
        ),
        NEGATIVE(
            drawable.vk_icon_error_triangle_outline_56,
            color.vk_dynamic_orange,
            string.vk_auto_order_title_error,
            string.vk_auto_order_description_error
        )
    }
}
