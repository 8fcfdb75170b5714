package ru.lorrevio.client.v3.ui.search

import androidx.compose.runtime.Immutable
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor
import ru.lorrevio.client.repository_module.search.SearchLoadingState
import ru.lorrevio.client.v2.view.promo.ImmutablePromoItemsProvider

/**
 * Состояние экрана на данный момент
 */
@Immutable
internal data class SearchScreenState(
    /**
     * Результат проверки доступности страны
     */
    val geoRestrictions: GeoRestrictionsCheckInteractor.Resolution,
    /**
     * Управляемый список анкет к показу на экране
     */
    val items: ImmutablePromoItemsProvider<SearchProfileVO>,
    /**
     * Прогресс загрузки
     */
    val loadingState: SearchLoadingState,
    /**
     * Флаг состояния pull-to-refresh
     */
    val isRefreshingByPullToRefresh: Boolean,
    /**
     * Флаг доступности пагинации
     */
    val canLoadMore: Boolean,
    /**
     * Общее кол-во просмотров фотогалереи
     */
    val featuredPhotosImpressionsTotal: Int? = null,
    /**
     * Кол-во совершенных просмотров фотогалереи
     */
    val featuredPhotosImpressionsDone: Int? = null,
)
