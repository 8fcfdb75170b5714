/*
 * Turns the stream placement's promo result into a PromoState for the UI. promoData maps the
 * interactor's STREAM promo stream to its data. stateLiveData rebuilds its value on every
 * emission, reading account and session settings at that moment. promoProvider serves the promo
 * ad, source type and promo item, the last two from whatever promoData currently holds.
 */
package ru.lorrevio.client.v3.domain.interactors

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import unnamed.AdPromoState
import unnamed.DefaultPromoState
import unnamed.PhotolineRepository
import ru.lorrevio.client.v2.view.promo.PromoFactory
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoAd
import unnamed.PromoSource
import unnamed.PromoState
import unnamed.PromoStateLiveData
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway

class StreamListPromoStateMapper(
        promoInteractor: PromoInteractor,
        private val promoFactory: PromoFactory,
        private val accountGateway: IAccountGateway,
        private val sessionSettingsGateway: ISessionSettingsGateway,
        private val photolineRepository: PhotolineRepository
) {
    private val promoData: LiveData<PromoInteractor.PromoResult?> =
            promoInteractor.observePromo(PlacementType.STREAM).map { it.data }

    val stateLiveData = PromoStateLiveData<PromoState>()

    init {
        // Only promo emissions trigger a rebuild. Account or settings changes alone do not refresh
        // the state.
        stateLiveData.addSource(promoData) { updateState() }
    }

    val promoProvider: PromoSource.Provider = object : PromoSource.Provider {
        override fun providePromo(type: PromoType): PromoAd {
            // The account's success flag is read on every call, not cached.
            return promoFactory.create(type, accountGateway.isSuccess())
        }

        override fun provideSourceType(): SourceType {
            // Falls back to UNDEFINED when no result has arrived yet or the result carries no
            // promo.
            return promoData.value?.promo?.type ?: SourceType.UNDEFINED
        }

        override fun providePromoItem(): IPromoAd? {
            return promoData.value?.promo?.promoItem
        }
    }

    private fun updateState() {
        val state = createState(promoData.value)
        stateLiveData.setValue(state)
    }

    private fun createState(promoData: PromoInteractor.PromoResult?): PromoState? {
        // A null result pushes a null state rather than keeping the previous one.
        if (promoData == null) {
            return null
        }
        val isAdvTestA = accountGateway.isAdvTestA()
        val success = accountGateway.isSuccess()
        val isReceivedPromo = promoData.receivedPromo
        return with(promoData) {
            when {
                // Any non-null promo yields AdPromoState whatever its type. The account,
                // game-promo and photoline flags are used only for DefaultPromoState.
                promo != null -> AdPromoState()
                else -> DefaultPromoState(
                        isAdvTestA,
                        success,
                        isReceivedPromo,
                        sessionSettingsGateway.getGamePromoInfo().enabled,
                        photolineRepository.isPhotolineAvailable()
                )
            }
        }
    }
}
