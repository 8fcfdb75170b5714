/*
 * Lists the three messenger vendors and maps to them from a string name or from an AuthVendor,
 * giving null for any input that has no matching messenger entry.
 */
package ru.lorrevio.client.v3.ui.socialauth

import ru.lorrevio.client.v2.domain.social.AuthVendor

enum class MessengerAuthVendor {

    VIBER,
    TELEGRAM,
    WHATSAPP;

    companion object {

        fun fromName(name: String?): MessengerAuthVendor? {

            return values().find { it.name == name }
        }

        fun fromAuthVendor(authVendor: AuthVendor?): MessengerAuthVendor? {

            return when (authVendor) {
                AuthVendor.VIBER -> VIBER
                AuthVendor.TELEGRAM -> TELEGRAM
                AuthVendor.WHATSAPP -> WHATSAPP
                else -> null
            }
        }
    }
}
