package ru.lorrevio.client.v3.mvp.settings.model

import android.os.Bundle
import ru.lorrevio.client.core_module.Status
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v2.formbuilder.model.IVariant
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel.VariantItem
import unnamed.StateFlowBool

/**
 * The geo choice screen's model: the variants offered, the selected one, the VIP flag and the
 * results of the location request for a variant (denied, failed, succeeded).
 */
interface GeoSelectContract {

    var eventSource: CoubstatEventSource

    fun readArguments(arguments: Bundle?)

    fun observeVariants(): StateFlowBool<List<VariantItem>>

    fun observeResultEvents(): StateFlowBool<Status<VariantItem>>

    fun getHasVip(): EventLiveData<Boolean>

    fun findSelectedVariant(): VariantItem?

    fun selectVariant(variant: VariantItem)

    fun observeSelectedVariant(): EventLiveData<IVariant>

    fun onDenied(variant: VariantItem)

    fun onFailed(variant: VariantItem)

    fun onSucceed(variant: VariantItem)

    fun refreshVipInfo()

    fun isVariantAvailable(variant: VariantItem): Boolean
}
