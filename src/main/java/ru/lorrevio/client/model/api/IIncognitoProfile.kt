package ru.lorrevio.client.model.api

/**
 * Интерфейс неполного профиля
 */
interface IIncognitoProfile : IDistantProfile {

	/**
	 * @return можно ли просматривать фотографии профиля
	 */
	fun canViewPhotos(): Boolean
}
