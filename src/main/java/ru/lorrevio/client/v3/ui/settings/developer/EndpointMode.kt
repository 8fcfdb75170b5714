/*
 * Two endpoint choices, passed to setEndpointMode in developer settings.
 */
package ru.lorrevio.client.v3.ui.settings.developer

enum class EndpointMode {
    PRODUCTION,
    LAN_TEST
}
