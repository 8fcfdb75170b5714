/*
 * Builds the bridge error for the AddToFavorites event by wrapping a ClientError in an
 * AddToFavoritesError.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.js.bridge.events.EventNames

import unnamed.AddToFavoritesError
import unnamed.BridgeEventError
import unnamed.ClientError
import unnamed.ClientErrorFactory

class ClientErrorEventSource : ClientErrorFactory {
    override fun getEventName(): EventNames = EventNames.AddToFavorites

    /**
     * The client error is passed through as is, and the event name above ties this factory to
     * AddToFavorites.
     */
    override fun createError(clientError: ClientError): BridgeEventError = AddToFavoritesError(clientError = clientError)
}
