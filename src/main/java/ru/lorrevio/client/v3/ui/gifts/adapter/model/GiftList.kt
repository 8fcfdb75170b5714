package ru.lorrevio.client.v3.ui.gifts.adapter.model

import ru.lorrevio.client.model.api.graphql.gifts.IGift
import ru.lorrevio.client.model.api.graphql.gifts.IVipPresent

/**
 * The fields are var so the list can be updated in place as pages load.
 */
data class GiftList(
    // Подарочки
    var gifts: List<IGift>,
    // Вип статус
    var vipPresent: IVipPresent?,
    // Сигнал, что можно дозагрузить ещё данные
    var canLoadMore: Boolean)
