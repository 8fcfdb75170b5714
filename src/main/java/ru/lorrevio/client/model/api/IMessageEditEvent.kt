/*
 * Carries the edited message's id, its new text and the sender's id.
 */
package ru.lorrevio.client.model.api

interface IMessageEditEvent {
	val messageId: Long
	val newText: String
	val senderId: Long
}
