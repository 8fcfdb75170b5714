package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * Presenter of the featured-photo ratio screen; the view reports its creation.
 */
interface IFeatureRatioScreenPresenter : ILifecyclePresenter {
    fun onViewCreated()
}
