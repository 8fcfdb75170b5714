/*
 * Fetches the user's place in search and an ad source at the same time, then publishes one
 * combined Data value to whoever collects dataFlow. A failed, empty or null place result becomes
 * -1, and an ad failure becomes a null ad source, so a failed lookup does not stop the emit.
 */
package ru.lorrevio.client.v3.domain.interactors

import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.domain.social.advertising.IAdsSource
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v3.domain.utils.Result

class PromoInteractor @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val advertisingInteractor: AdvertisingInteractor
) {

    data class Data(
        val placeInSearch: Int,
        val adSource: IAdsSource?
    )

    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val mutableDataFlow = MutableSharedFlow<Data>()
    val dataFlow: SharedFlow<Data> = mutableDataFlow.asSharedFlow()

    /**
     * Both requests start in parallel inside coroutineScope; if either throws, the scope cancels
     * the other and the exception reaches the caller, so nothing is emitted.
     */
    suspend fun updatePromoOptions(placementType: PlacementType) = coroutineScope {
        val placeInSearchRequest = async { profileRepository.getPlaceInSearchSus() }
        val adsSourceRequest = async {
            advertisingInteractor.checkAvailabilityAndLoadAds(
                placementType = placementType
            )
        }

        mutableDataFlow.emit(
            Data(
                placeInSearch = when (val response = placeInSearchRequest.await()) {
                    is ApiResult.Success -> response.data?.place ?: -1
                    is ApiResult.Error, null -> -1
                },
                adSource = when (val result = adsSourceRequest.await()) {
                    is Result.Success -> result.data?.adsSource
                    is Result.Failure -> null
                }
            )
        )
    }
}
