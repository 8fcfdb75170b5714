package unnamed

import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.settings.model.GeoSelectViewModel

/**
 * Presenter of the geo choice screen: a variant that needs the device location asks for it, a
 * country change opens the VIP showcase.
 */
interface GeoSelectPresenter : ILifecyclePresenter {

    fun selectVariant(variant: GeoSelectViewModel.VariantItem)

    fun changeCountry(eventSource: CoubstatEventSource)
}
