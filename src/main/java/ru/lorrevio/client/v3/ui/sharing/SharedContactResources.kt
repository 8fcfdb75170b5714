/*
 * Maps a shared contact type to the icon and display-name resources shown in the contact toolbar.
 * Types without a mapping get null, so the fragment skips setting them.
 */
package ru.lorrevio.client.v3.ui.sharing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import javax.inject.Inject

import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.entities.sharing.SharedContact

/**
 * Holds no state, so any injected instance gives the same answers.
 */
class SharedContactResources @Inject constructor() {

    /**
     * Returns icon for contact type
     */
    @DrawableRes
    fun getIcon(type: SharedContact.Type): Int? = when (type) {
        // Six types have an icon. Any other type gets null, and the fragment then leaves the icon
        // view unchanged.
        SharedContact.Type.VK -> R.drawable.ic_contact_vk_20dp
        SharedContact.Type.TELEGRAM -> R.drawable.ic_contact_telegram_20dp
        SharedContact.Type.WHATSAPP -> R.drawable.ic_contact_whatsapp_20dp
        SharedContact.Type.VIBER -> R.drawable.ic_contact_viber_20dp
        SharedContact.Type.OK -> R.drawable.ic_contact_ok_20dp
        SharedContact.Type.PHONE -> R.drawable.ic_contact_phone_20dp
        else -> null
    }

    /**
     * Returns contact name
     */
    @StringRes
    fun getName(type: SharedContact.Type): Int? = when (type) {
        // Covers the same six types as getIcon, so each type has both resources or neither.
        SharedContact.Type.VK -> R.string.shared_contacts_vk_service
        SharedContact.Type.TELEGRAM -> R.string.social_network_name_telegram
        SharedContact.Type.WHATSAPP -> R.string.social_network_name_whatsapp
        SharedContact.Type.VIBER -> R.string.social_network_name_viber
        SharedContact.Type.OK -> R.string.social_network_name_ok
        SharedContact.Type.PHONE -> R.string.shared_contacts_phone_service
        else -> null
    }
}
