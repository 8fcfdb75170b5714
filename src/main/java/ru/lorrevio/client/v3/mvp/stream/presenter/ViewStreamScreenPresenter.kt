package ru.lorrevio.client.v3.mvp.stream.presenter

import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.ViewStreamContract
import unnamed.ViewStreamView

class ViewStreamScreenPresenter(
    view: ViewStreamView,
    private val navigator: Navigator
) : BaseLifecyclePresenter<ViewStreamView>(view), ViewStreamContract {
    companion object {
        private val TAG: String = ViewStreamScreenPresenter::class.java.simpleName
    }

    /**
     * Reloads only while a view is attached, so a show event after detach does nothing.
     */
    override fun onViewShown() {
        if (isViewAttached()) {
            reload()
        }
    }

    /**
     * Every opening from here is tagged with the stream view event source; sourceId and caller
     * come from the caller of this method.
     */
    override fun openStreamView(streamId: Int, sourceId: Int, caller: SalesCaller) {
        navigator.openStreamView(getScreen(), streamId, CoubstatFromEvent(CoubstatEventSource.STREAM_VIEW), sourceId, caller = caller)
    }

    private fun reload() {
    }
}
