package ru.lorrevio.client.model.api

/**
 * Краткая информация о фотографии анкетв. Используется, например, при обзоре входящих сообщений
 */
interface IPhotoUrls {

	/**
	 * All fields are nullable in the short form.
	 */
	val id : Long?

	/**
	 * Plain photo url; forms without it give null.
	 */
	val small: String?
		get() = null

	val square: String?

	val squareSmall: String?

}
