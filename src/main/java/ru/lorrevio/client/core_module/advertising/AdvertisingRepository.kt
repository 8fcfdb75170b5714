/*
 * Declares how ads are requested. loadAd returns a LoadInfo for a given placement type, and
 * checkAdsAvailable reports as a Boolean whether ads are available.
 */
package ru.lorrevio.client.core_module.advertising

import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v3.domain.utils.Result

interface AdvertisingRepository {

    /**
     * adsSource is nullable and errorMessage defaults to null, so a LoadInfo may carry either one,
     * both or neither.
     */
    data class LoadInfo(
        val adsSource: IAdsSource?,
        val errorMessage: String? = null
    )

    suspend fun loadAd(placementType: PlacementType): Result<LoadInfo>
    suspend fun checkAdsAvailable(): Result<Boolean>
}
