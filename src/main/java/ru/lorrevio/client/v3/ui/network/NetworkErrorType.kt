/*
 * Declares two network error kinds, NETWORK and SSL, with no attached data.
 */
package ru.lorrevio.client.v3.ui.network

enum class NetworkErrorType {
    NETWORK,
    SSL
}
