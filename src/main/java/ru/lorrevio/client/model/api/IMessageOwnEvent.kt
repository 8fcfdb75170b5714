package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v5.Contact

/**
 * Интерфейс события сообщения наружу
 */
interface IMessageOwnEvent {
	val messagesCount: Int // Количество сообщений
	/**
	 * The contact may be null even when there are messages.
	 */
	val contact: Contact? // Контакт-Объект
}
