package ru.lorrevio.client.model.api

/**
 * Краткая информация о фотографии анкетв. Используется, например, при обзоре входящих сообщений
 */
interface IPhotoUrlsFull : IPhotoUrls {

	/**
	 * The full form makes huge, photo and squareLarge non-null; xHuge remains optional.
	 */
	val huge: String
	val anketaId: Long

	val xHuge: String?

	val photo: String

	val squareLarge: String
}
