/*
 * Builds the text and icon of a prompt that offers to open a messenger app. The two factories take
 * a vendor from different enums, one for verification and one for social auth. Each maps the
 * vendor to a localized messenger name and a black icon drawable, then passes both to
 * createMessengerAction, which formats the name into the title, description and button label. The
 * constructor accepts a null icon, but both factories always supply one.
 */
package ru.lorrevio.client.v3.ui.verification

import android.content.Context
import androidx.annotation.DrawableRes
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.v3.ui.socialauth.MessengerAuthVendor

/**
 * Message with a title, a description and an action button for opening a messenger
 */
class MessageWithAction(
    val title: String,
    val description: String,
    @DrawableRes
    val actionIconRes: Int?,
    val actionName: String
) {

    companion object {

        /**
         * All three strings are resolved through the given Context, and each takes messengerName
         * as its single format argument. For Telegram, the title, description and button text all
         * embed the telegram_method_title string.
         */
        fun createMessengerAction(context: Context, messengerName: String, @DrawableRes iconRes: Int): MessageWithAction {
            return MessageWithAction(
                context.getString(R.string.go_to_something, messengerName),
                context.getString(R.string.if_you_have_something_installed_press_btn, messengerName),
                iconRes,
                context.getString(R.string.open_something, messengerName)
            )
        }
        
        fun fromVerificationVendor(context: Context, vendor: MessengerVerificationVendor): MessageWithAction {
            // This when is used as an expression and has no else branch, so it must cover every
            // enum constant. Adding a vendor stops compilation until that vendor gets a name here
            // and an icon below.
            val messengerName = when (vendor) {
                MessengerVerificationVendor.TELEGRAM -> {
                    context.getString(R.string.telegram_method_title)
                }

                MessengerVerificationVendor.WHATSAPP -> {
                    context.getString(R.string.whatsapp_method_title)
                }

                MessengerVerificationVendor.VIBER -> {
                    context.getString(R.string.viber_method_title)
                }
            }
            val messengerIconRes = when (vendor) {
                MessengerVerificationVendor.TELEGRAM -> {
                    R.drawable.ic_tg_black
                }

                MessengerVerificationVendor.VIBER -> {
                    R.drawable.ic_viber_black
                }

                MessengerVerificationVendor.WHATSAPP -> {
                    R.drawable.ic_whatsapp_black
                }
            }
            return createMessengerAction(context, messengerName, messengerIconRes)
        }

        /**
         * Repeats the mapping of fromVerificationVendor for the separate MessengerAuthVendor type.
         * A name or icon changed for one vendor must be changed in both functions, or the two
         * flows will show different text or icons.
         */
        fun fromAuthVendor(context: Context, vendor: MessengerAuthVendor): MessageWithAction {
            val messengerName = when (vendor) {
                MessengerAuthVendor.TELEGRAM -> {
                    context.getString(R.string.telegram_method_title)
                }

                MessengerAuthVendor.WHATSAPP -> {
                    context.getString(R.string.whatsapp_method_title)
                }

                MessengerAuthVendor.VIBER -> {
                    context.getString(R.string.viber_method_title)
                }
            }
            val messengerIconRes = when (vendor) {
                MessengerAuthVendor.TELEGRAM -> {
                    R.drawable.ic_tg_black
                }

                MessengerAuthVendor.VIBER -> {
                    R.drawable.ic_viber_black
                }

                MessengerAuthVendor.WHATSAPP -> {
                    R.drawable.ic_whatsapp_black
                }
            }
            return createMessengerAction(context, messengerName, messengerIconRes)
        }

    }
}
