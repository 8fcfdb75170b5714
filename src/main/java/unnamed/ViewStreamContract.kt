package unnamed

import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The stream viewing screen's presenter as the screen sees it.
 */
interface ViewStreamContract : ILifecyclePresenter {
    fun onViewShown()

    fun openStreamView(streamId: Int, sourceId: Int, caller: SalesCaller)
}
