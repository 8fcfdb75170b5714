package ru.lorrevio.client.v3.mvp.stream.presenter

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
     * Opens the diamonds showcase (confirmed from the stream's diamonds popup); the navigator's
     * diamonds showcase takes no streamer, stream or caller.
     */
    override fun openStreamView(streamId: Int, sourceId: Int, caller: SalesCaller) {
        navigator.openCoinsOrFeature(getScreen())
    }

    private fun reload() {
    }
}
