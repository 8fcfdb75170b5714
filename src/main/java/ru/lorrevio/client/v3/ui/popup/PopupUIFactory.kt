/*
 * Maps the single injected PopupType to the string and drawable resource ids that describe one
 * popup: title, optional subtitle, description, fallback toolbar title, image, and button text and
 * background, plus a visibility flag and an icon entry. Each getter except isCoinRateVisible is a
 * when expression over the type with no else branch, and every branch returns a fixed constant. A
 * new PopupType value therefore needs a branch in each of these getters before the class compiles.
 * As a @Singleton, one instance, and so one fixed type, is shared within its component's scope.
 * The getters keep no state and can be called in any order.
 */
package ru.lorrevio.client.v3.ui.popup

import javax.inject.Inject
import javax.inject.Singleton
import ru.lorrevio.client.R

@Singleton
class PopupUIFactory @Inject constructor(private val popupType: PopupType) : IPopupUIFactory {

    /**
     * Returns true only for LOCATION_PERMISSIONS. Every other type falls to else, so a new type
     * defaults to false here, unlike in the exhaustive getters.
     */
    override fun isCoinRateVisible(): Boolean {
        return when (popupType) {
            PopupType.LOCATION_PERMISSIONS -> true
            else -> false
        }
    }

    /**
     * The three permission types share button_enable, and both network error types share the
     * refresh label, so a lost connection and an SSL error offer the same action text.
     */
    override fun getButtonText(): Int {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.string.button_enable
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.string.button_enable
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.string.button_enable
            }
            PopupType.DIAMONDS_INFO -> {
                R.string.diamonds_ok_btn
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                R.string.network_connection_lost_refresh_button
            }
            PopupType.NETWORK_SSL_ERROR -> {
                R.string.network_connection_lost_refresh_button
            }
            PopupType.REGISTRATION_BLOCKED -> {
                R.string.button_agree
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                R.string.ok
            }
        }
    }

    /**
     * DIAMONDS_INFO is the only type with no title; getFallbackTitleRes still gives it a toolbar
     * title.
     */
    override fun getTitleRes(): Int? {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.string.popup_title_media_permissions
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.string.popup_title_push_notifications
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.string.geolocation_disabled
            }
            PopupType.DIAMONDS_INFO -> {
                null
            }
            // This is one of the few places where the two network error types differ; they share
            // button text, toolbar title and image.
            PopupType.NETWORK_CONNECTION_LOST -> {
                R.string.network_connection_lost_title
            }
            PopupType.NETWORK_SSL_ERROR -> {
                R.string.ssl_error_title
            }
            PopupType.REGISTRATION_BLOCKED -> {
                R.string.eighteen_plus_number
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                R.string.settings_deactivate_subscription_cancelled_title
            }
        }
    }

    /**
     * Only LOCATION_PERMISSIONS has a subtitle; every other type returns null.
     */
    override fun getSubtitleRes(): Int? {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                null
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                null
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.string.popup_secondary_description_geo_permissions
            }
            PopupType.DIAMONDS_INFO -> {
                null
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                null
            }
            PopupType.NETWORK_SSL_ERROR -> {
                null
            }
            PopupType.REGISTRATION_BLOCKED -> {
                null
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                null
            }
        }
    }

    /**
     * Unlike the title and subtitle, the description is non-nullable, so every type must name one.
     */
    override fun getDescriptionRes(): Int {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.string.popup_description_media_permissions
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.string.popup_description_push_notifications
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.string.turn_on_geolocation_to_find_encounters
            }
            PopupType.DIAMONDS_INFO -> {
                R.string.diamonds_info_description_2
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                R.string.network_error_text
            }
            PopupType.NETWORK_SSL_ERROR -> {
                R.string.ssl_error_message
            }
            PopupType.REGISTRATION_BLOCKED -> {
                R.string.registration_blocked_because_you_try_registrate_before_eighteen_years_a_lot
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                R.string.settings_deactivate_subscription_cancelled_desc
            }
        }
    }

    /**
     * Returns a value for every type. For SUBSCRIPTION_DEACTIVATED it is the same resource as
     * getTitleRes, and the two network types share one toolbar title.
     */
    override fun getFallbackTitleRes(): Int {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.string.popup_toolbar_title_media_permissions
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.string.popup_toolbar_title_push_notifications
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.string.popup_toolbar_title_geo_permissions
            }
            PopupType.DIAMONDS_INFO -> {
                R.string.diamonds_showcase_title
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                R.string.network_connection_lost_toolbar_title
            }
            PopupType.NETWORK_SSL_ERROR -> {
                R.string.network_connection_lost_toolbar_title
            }
            PopupType.REGISTRATION_BLOCKED -> {
                R.string.oops
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                R.string.settings_deactivate_subscription_cancelled_title
            }
        }
    }

    /**
     * Every branch returns the same drawable, so changing the look for all types means editing
     * each branch.
     */
    override fun getButtonBackgroundRes(): Int {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.DIAMONDS_INFO -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.NETWORK_SSL_ERROR -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.REGISTRATION_BLOCKED -> {
                R.drawable.universal_button_lightblue_rounded
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                R.drawable.universal_button_lightblue_rounded
            }
        }
    }

    /**
     * SUBSCRIPTION_DEACTIVATED is the only type without an image, and both network error types
     * reuse the no-connection drawable.
     */
    override fun getImageRes(): Int? {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.drawable.universal_ic_media_permissions
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.drawable.universal_ic_push_notifications
            }
            PopupType.LOCATION_PERMISSIONS -> {
                R.drawable.lighthouse_search
            }
            PopupType.DIAMONDS_INFO -> {
                R.drawable.universal_ic_diamond_big
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                R.drawable.universal_ic_no_connection
            }
            PopupType.NETWORK_SSL_ERROR -> {
                R.drawable.universal_ic_no_connection
            }
            PopupType.REGISTRATION_BLOCKED -> {
                R.drawable.ic_info
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                null
            }
        }
    }

    /**
     * Returns a value only for MEDIA_PERMISSIONS and PUSH_NOTIFICATIONS; every other type returns
     * null.
     */
    override fun getIconRes(): Int? {
        return when (popupType) {
            PopupType.MEDIA_PERMISSIONS -> {
                R.string.button_cancel
            }
            PopupType.PUSH_NOTIFICATIONS -> {
                R.string.button_cancel
            }
            PopupType.LOCATION_PERMISSIONS -> {
                null
            }
            PopupType.DIAMONDS_INFO -> {
                null
            }
            PopupType.NETWORK_CONNECTION_LOST -> {
                null
            }
            PopupType.NETWORK_SSL_ERROR -> {
                null
            }
            PopupType.REGISTRATION_BLOCKED -> {
                null
            }
            PopupType.SUBSCRIPTION_DEACTIVATED -> {
                null
            }
        }
    }
}
