package ru.lorrevio.client.store

import ru.lorrevio.client.domain.smartlock.SmartlockPresenter
import ru.lorrevio.client.gcm.PushTokenRetrieveStrategy
import ru.lorrevio.client.v3.ui.common.MvpFragment

/**
 * Получатель фактической информации для определенного маркетплейса(GooglePlay, RuStore и т.п.) (версия приложения которая)
 */
interface ProprietarySoftInformation {

	/* ---------------------------------------------------------------------------------------------
	 * Сервис
	 --------------------------------------------------------------------------------------------- */
	/**
	 * Вернет признак доступности сервиса.
	 */
	fun isServiceAvailable(): Boolean

	/**
	 * Вернет признак доступности Google Play Services.
	 */
	fun isGooglePlayAvailable(): Boolean

	/* ---------------------------------------------------------------------------------------------
	 * Java Objects
	 --------------------------------------------------------------------------------------------- */
	fun createPushAvailabilityChecker(listener: ProprietaryServiceCheckListener): ExtendedPushAvailabilityChecker
	/**
	 * The presenter is built for the given fragment and reports through the two callbacks, so a
	 * new one is needed for each fragment.
	 */
	fun createSmartlockPresenter(
		fragment: MvpFragment,
		requestCallback: SmartlockPresenter.RequestCallback,
		saveCallback: SmartlockPresenter.SaveCallback
	): SmartlockPresenter
	/**
	 * Each call creates a new strategy object.
	 */
	fun createPushTokenRetrieveStrategy(): PushTokenRetrieveStrategy

}
