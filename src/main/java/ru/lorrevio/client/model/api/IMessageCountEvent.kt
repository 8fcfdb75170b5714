package ru.lorrevio.client.model.api

/**
 * Интерфейс события с количеством сообщений
 */
interface IMessageCountEvent {

	/**
	 * The unread count and the total count are two separate values.
	 */
	val countUnread: Int
	val countAll: Int
}
