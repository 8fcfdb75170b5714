/*
 * Lists the popup kinds: permission prompts, diamonds info, network errors, registration and
 * subscription states.
 */
package ru.lorrevio.client.v3.ui.popup

enum class PopupType {
    LOCATION_PERMISSIONS,
    MEDIA_PERMISSIONS,
    PUSH_NOTIFICATIONS,
    DIAMONDS_INFO,
    NETWORK_CONNECTION_LOST,
    NETWORK_SSL_ERROR,
    REGISTRATION_BLOCKED,
    SUBSCRIPTION_DEACTIVATED,
    ;
}
