/*
 * Exposes two event channels: EventLiveData carrying ISettingsVariant values and a
 * NoDataEventLiveData for data-less signals.
 */
package ru.lorrevio.client.v3.mvp.common.model

import javax.inject.Inject
import ru.lorrevio.client.model.api.ISettingsVariant

class VariantViewModel @Inject constructor(): BaseViewModel(), IVariantViewModel {

    /**
     * События с вариантом настроек.
     */
    val variantEvents = EventLiveData<ISettingsVariant>()

    val noDataEvents = NoDataEventLiveData()
}
