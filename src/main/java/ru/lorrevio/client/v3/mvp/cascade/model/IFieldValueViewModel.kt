/*
 * Contract for view models that can send the user to a sales screen: navigateToSales takes the
 * start point, why an item was disabled, and the caller; salesCaller and navigator are events the
 * view observes.
 */
package ru.lorrevio.client.v3.mvp.cascade.model

import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller

import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

interface IFieldValueViewModel {
    val salesCaller: EventLiveData<SalesCaller>

    fun navigateToSales(
        startPoint: NavigationStartPoint,
        disableReason: DisabledItemReason,
        caller: SalesCaller
    )
    val navigator: NoDataEventLiveData

    enum class DisabledItemReason {
        SELECTED_VALUES_LIMIT_REACHED,
        ONLY_VIP_STATUS_CAN_SELECT
    }
}
