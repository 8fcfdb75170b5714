/*
 * Builds the promo placement strategy for the contacts list from two inputs: promo data streamed
 * from PromoInteractor and list options pushed through updateOptions. A MediatorLiveData merges
 * both inputs and rebuilds the strategy on any change. The strategy stays null until both promo
 * data and a filter exist. loadPromo only asks the interactor to refresh the contacts placement,
 * and mainPromoItemsFactory serves ads from the same promo data. updateOptions drops options that
 * would not move the promo position.
 */
package ru.lorrevio.client.v3.domain.interactors

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.domain.social.advertising.IAd
import ru.lorrevio.client.v2.domain.social.advertising.IPromoAd
import ru.lorrevio.client.v2.domain.social.advertising.PlacementType
import ru.lorrevio.client.v2.domain.social.advertising.SourceType
import ru.lorrevio.client.v2.domain.social.advertising.promo.PromoType
import ru.lorrevio.client.v2.view.promo.ContactsAdsPromoStrategy
import ru.lorrevio.client.v2.view.promo.ContactsOnlyPromoStrategy
import ru.lorrevio.client.v2.view.promo.ContactsPromoFactory
import ru.lorrevio.client.v2.view.promo.ContactsPromoStrategy
import ru.lorrevio.client.v2.view.promo.MutablePromoItemsProvider
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

/**
 * Преобразователь состояния данных контактов и промо
 */
internal class ContactsPromoStateMapper @Inject constructor(
    private val promoInteractor: PromoInteractor,
    private val promoFactory: ContactsPromoFactory,
    private val accountGateway: AccountGateway
) {

    /**
     * Collected from the interactor's flow only while this LiveData has an active observer, which
     * here comes through strategy; until then value stays null and createAd returns null.
     */
    private val promoData = promoInteractor.dataFlow.asLiveData()

    /**
     * Last accepted list options; null until the first updateOptions call, which keeps strategy
     * null.
     */
    private val options = MutableLiveData<Options?>(null)

    /**
     * Replaced with a fresh instance on every change of either source; observers get null while an
     * input is missing.
     */
    val strategy = MediatorLiveData<ContactsPromoStrategy?>()

    /**
     * Each call reads the current promo data, so the provider follows ad source changes without
     * being recreated.
     */
    val mainPromoItemsFactory = object : MutablePromoItemsProvider.PromoItemsFactory {

        /**
         * Запрос любой рекламы из промо-данных интерактора.
         */
        override fun createAd(): IAd? = promoData.value?.adSource?.getNextAd()

        /** Запрос промо рекламы промо-фабрикой [promoFactory]. */
        override fun createPromoAd(type: PromoType): IPromoAd? = promoFactory.createPromoAd(type)

        /** Тип источника рекламы из промо-данных, иначе [SourceType.UNDEFINED]. */
        override fun getSourceType(): SourceType = promoData.value?.adSource?.getType()
            ?: SourceType.UNDEFINED
    }

    /**
     * Both sources trigger the same full rebuild, so the result reflects the latest value of each
     * input whichever one changed.
     */
    init {
        strategy.addSource(promoData) { refreshStrategy() }
        strategy.addSource(options) { refreshStrategy() }
    }

    private fun refreshStrategy() {
        strategy.value = createStrategy(promoData.value, options.value?.currentFilter)
    }

    private fun createStrategy(
        promoData: PromoInteractor.Data?,
        currentContactFilter: ContactFilter?
    ): ContactsPromoStrategy? {

        // Without promo data or a filter there is nothing to place, so the strategy is null.
        promoData ?: return null
        currentContactFilter ?: return null

        val isVip = accountGateway.hasVip
        val authorized = accountGateway.isLoggedIn
        val promoInSearch = promoData.placeInSearch

        // An ad source selects the strategy that mixes ads into the list and needs the list sizes;
        // without one, only promo items are placed.
        val contactsPromoStrategy =
            if (promoData.adSource != null) {
                // Read from the same options value that supplied the non-null filter.
                val generalListItemsCount = options.value?.generalListItemsCount ?: 0
                val horizontalListExists = options.value?.horizontalListExists ?: false
                ContactsAdsPromoStrategy(
                    isVip, authorized, promoInSearch, generalListItemsCount, horizontalListExists
                ).apply { setFilter(currentContactFilter) }
            } else {
                ContactsOnlyPromoStrategy(isVip, authorized, promoInSearch)
                    .apply { setFilter(currentContactFilter) }
            }

        return contactsPromoStrategy
    }

    /**
     * Обновление промо-данных.
     */
    suspend fun loadPromo() {
        // New data reaches the strategy through dataFlow and promoData, not through this call.
        promoInteractor.updatePromoOptions(PlacementType.CONTACTS)
    }

    /**
     * Обновление текущего фильтра
     */
    fun updateOptions(options: Options) {
        if (hasOptionsChanged(options)) {
            this.options.setIfChanged(options)
        }
    }

    private fun hasOptionsChanged(newOptions: Options): Boolean {
        // With no strategy or no stored options there is nothing to compare, so any new options
        // are accepted.
        val currentStrategy = strategy.value ?: return true

        val oldOptions = options.value ?: return true

        if (oldOptions.currentFilter != newOptions.currentFilter) {
            return true
        }

        // Случай что до этого всего сет был нулевым, потом стал не нулевым
        if (oldOptions.generalListItemsCount == 0 && newOptions.generalListItemsCount > 0) {
            return true
        }

        // Otherwise size changes matter only if they move the position clamped by the current
        // strategy; for example, growing from 10 to 20 items is ignored when both sizes clamp to
        // the same position.
        val oldPosition = currentStrategy.clampPosition(
            oldOptions.generalListItemsCount,
            oldOptions.horizontalListExists
        )

        val newPosition = currentStrategy.clampPosition(
            newOptions.generalListItemsCount,
            newOptions.horizontalListExists
        )

        return oldPosition != newPosition
    }

    /**
     * Параметры для формирования стратегии контактов.
     */
    data class Options(
        val currentFilter: ContactFilter?,
        val generalListItemsCount: Int,
        val horizontalListExists: Boolean
    )

}
