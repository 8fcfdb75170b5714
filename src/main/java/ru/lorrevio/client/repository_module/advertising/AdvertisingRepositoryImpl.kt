/*
 * Decides whether ads may be shown and keeps one ad source per placement. checkAdsAvailable either
 * answers from local settings or asks the server. On a server answer, it stores the mediation type
 * and the availability flag through the settings and account gateways. loadAd reuses a live source
 * from the placement map, or asks the factory for a new one built with the stored mediation type.
 * It then registers that source and suspends until the source's load listener reports back.
 */
package ru.lorrevio.client.repository_module.advertising

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.lorrevio.client.Constants
import ru.lorrevio.client.core_module.advertising.AdvertisingRepository
import ru.lorrevio.client.core_module.advertising.AdvertisingRepository.LoadInfo
import ru.lorrevio.client.core_module.toResult
import ru.lorrevio.client.v2.controlles.advertising.AdSourceFactory
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.domain.social.advertising.AdType
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.domain.social.advertising.OnAdsLoadListener
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logInfoGroup
import ru.lorrevio.client.v2.utils.logTraceGroup
import ru.lorrevio.client.v3.domain.utils.Result
import ru.lorrevio.client.v3.domain.utils.Result.Failure
import ru.lorrevio.client.v3.domain.utils.Result.Success
import ru.lorrevio.client.v3.domain.utils.getDataOrNull

@Singleton
class AdvertisingRepositoryImpl @Inject constructor(
    private val appSettingsGateway: IAppSettingsGateway,
    private val accountGateway: IAccountGateway,
    private val adSourceFactory: AdSourceFactory,
    private val api6: Api6
) : AdvertisingRepository
{
    // Prefix on every log line from this class, giving for example "[ADS]
    // AdvertisingRepositoryImpl".
    companion object {
        private val logTag = "[ADS] " + AdvertisingRepositoryImpl::class.java.simpleName
    }

    // Holds one source per placement. An entry is added before its load starts and removed only
    // when loadAd finds it destroyed. A source whose load reported an error therefore stays here,
    // and the next loadAd for that placement returns it as long as it is not destroyed.
    private val adsSources = HashMap<PlacementType, IAdsSource>()

    // Returns Success holding null when the factory yields no source for this placement and
    // mediation type. Returns Failure with the listener's message when loading fails, and Success
    // wrapping the source otherwise.
    override suspend fun loadAd(placementType: PlacementType): Result<LoadInfo>
    {
        logTraceGroup(logTag, "Load Ads request for placementType = $placementType")

        // ищем уже имеющийся AdSource по placementId
        adsSources[placementType]?.let {
            logTraceGroup(logTag, "There existed AdSource for this placementId: $it")

            // для существующего AdSource проверяем destroyed статус
            if (!it.destroyed()) {
                // не уничтоженный используем для дальнейшего использования и здесь выходим
                logTraceGroup(logTag, "Use existed")
                return Success(LoadInfo(it))
            } else {
                logTraceGroup(logTag, "Ad Source $it destroyed. Clear link, and continue with new one....")

                // уничтоженный - удаляем для дальнейшей чистки и идем ниже по коду
                adsSources.remove(placementType)
            }
        }

        // Uses the mediation type held in app settings, which checkAdsAvailable overwrites with
        // each server answer.
        val newAdSource = adSourceFactory.createAdSource(placementType, appSettingsGateway.mediationType)

        logTraceGroup(logTag, "New AdSource = $newAdSource")

        if (newAdSource == null) {
            return Success(null)
        }

        val result = loadFromSource(newAdSource, placementType)

        // A null source marks the onError path, which becomes a Failure carrying the message
        // "OnError".
        return result.adsSource?.let {
            Success(result)
        } ?: Failure(null, result.errorMessage)
    }

    private fun isAdsAllowed(): Boolean {
        // The server's availability is kept through the push-enabled setting (see setAdsAvailable).
        return appSettingsGateway.isDeveloperModeEnabled || accountGateway.isPushEnabled()
    }

    override suspend fun checkAdsAvailable(): Result<Boolean> {
        logTraceGroup(logTag, "getAdsAvailability...")

        // If a check ran within the last 30 minutes, or developer mode is on, the server is not
        // asked. The local permission flag (developer mode or verified account) is returned
        // instead, and it is always false for the two forced-off brands.
        if (!isAvailabilityCheckDue()) {
            logTraceGroup(logTag, "Use cached value of ads availability: ${isAdsAllowed()}")
            logTraceGroup(logTag, "Last advertise mediation type: ${appSettingsGateway.mediationType}")
            return Success(isAdsAllowed() && !(Constants.BRAND.b() || Constants.BRAND.a()))
        }

        val adsAvailableResult = api6.checkAdsAvailable().toResult()

        adsAvailableResult.getDataOrNull()?.let {
            logTraceGroup(
                logTag,
                "Ads Availability status response. Available: ${it.isAvailable}, Provider: ${it.mediationType}"
            )

            // The server's values are saved before the failure and brand checks. So even when this
            // method returns false for a brand, the stored mediation type and flag follow the
            // server.
            appSettingsGateway.setMediationType(it.mediationType)
            setAdsAvailable(it.isAvailable)
        }

        if (adsAvailableResult is Failure) {
            logDebugGroup(logTag, "Error to get actual availability.")
            return adsAvailableResult
        }

        // A Success without data, or any Result that is neither Success nor Failure, ends as a
        // Failure with no cause and no message.
        val data = (adsAvailableResult as? Success)?.data ?: return Failure(null, null)

        return if (Constants.BRAND.b() || Constants.BRAND.a()) {
            Success(false)
        } else {
            Success(data.isAvailable)
        }
    }

    /**
     * Сохраняем в "связи" созданный AdSource и возвращаем для загрузки рекламы.
     */
    private suspend fun loadFromSource(adsSource: IAdsSource, placementType: PlacementType)
            : LoadInfo = suspendCancellableCoroutine { cont ->
        // сохраняем связь между кодом рекламной площадки и AdSource для последующей обработки
        adsSources[placementType] = adsSource

        // проходим полный цикл загрузки рекламы
        adsSource.loadAds(object : OnAdsLoadListener {
            override fun onLoaded(types: List<AdType>) {
                // The loaded ad types are not used; only the source is handed back to loadAd.
                cont.resume(LoadInfo(adsSource))
            }

            override fun onError() {
                // Resumes with a null source, which loadAd turns into a Failure.
                cont.resume(LoadInfo(null, "OnError"))
            }
        })
    }

    // Writes the server's answer into the setting that isAdsAllowed reads, so the cached answer
    // reflects it until the next check.
    private fun setAdsAvailable(adsAvailable: Boolean) {
        accountGateway.setPushEnabled(adsAvailable)
    }

    // Returns true only when developer mode is off and more than 30 minutes have passed since the
    // account's last sync time. For example, a sync 40 minutes ago gives 2,400,000 ms, which is
    // above the 1,800,000 ms limit, while exactly 30 minutes does not count as due.
    private fun isAvailabilityCheckDue(): Boolean {
        if (appSettingsGateway.isDeveloperModeEnabled) {
            return false
        }

        val lastSyncTime = accountGateway.getLastSyncTime()

        val sinceLastSync = System.currentTimeMillis() - lastSyncTime

        logInfoGroup(logTag, "CheckAvailabilityAndLoadAds. Seconds, since last check: ${sinceLastSync / 1000}")

        return sinceLastSync > TimeUnit.MINUTES.toMillis(30)
    }
}
