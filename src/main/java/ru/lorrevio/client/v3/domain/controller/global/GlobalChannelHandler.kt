/*
 * Contract for turning the global channel subscription on and off.
 */
package ru.lorrevio.client.v3.domain.controller.global

interface GlobalChannelHandler {
    fun unsubscribeFromGlobalChannels()
    fun subscribeToGlobalChannels()
}
