package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import ru.lorrevio.client.core_module.advertising.AdvertisingRepository
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.utils.Result

/**
 * Обработчик рекламы.
 *
 * Use case:
 * 1) Отправляет команду в репозиторий рекламы для загрузки рекламы
 */
class AdvertisingInteractor @Inject constructor(
    private val repository: AdvertisingRepository
) {
    /**
     * Проверить доступность рекламы и загрузить рекламу.
     *
     * @param placementType тип рекламы для инстанса рекламы
     * @param withTimeout если true, тогда ограничивает ождающую корутину 5 сек
     *
     * @return результат проверки условий и загрузки рекламы
     */
    suspend fun checkAvailabilityAndLoadAds(
        placementType: PlacementType,
        withTimeout: Boolean = false
    ): Result<AdvertisingRepository.LoadInfo> {
        logTraceGroup(TAG, "checkAvailabilityAndLoadAds: placementType = $placementType")

        // A failed availability check returns Failure at once, and no load is attempted.
        val checkResult = repository.checkAdsAvailable()
        val isAvailable = when (checkResult) {
            is Result.Failure -> return Result.Failure()
            is Result.Success -> checkResult.data
        }
        // Реклама недоступна: успешный результат без данных
        if (isAvailable != true) {
            return Result.Success()
        }

        // Without the timeout the caller waits for loadAd for as long as it takes.
        if (!withTimeout) {
            return repository.loadAd(placementType)
        }

        // After 5000 ms the load is cancelled and withTimeoutOrNull yields null. That null is
        // reported as Failure, so the caller sees a timeout and a load error the same way.
        val adsResult = withTimeoutOrNull(5000L) {
            repository.loadAd(placementType)
        }
        return adsResult ?: Result.Failure()
    }


    companion object {
        /**
         * The "[ADS]" prefix groups every advertising log line under one tag.
         */
        private val TAG = "[ADS] ${AdvertisingInteractor::class.java.simpleName}"
    }
}
