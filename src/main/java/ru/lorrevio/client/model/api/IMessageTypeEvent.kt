/*
 * Carries only the sender id for a message type event.
 */
package ru.lorrevio.client.model.api

interface IMessageTypeEvent {
	val senderId: Long
}
