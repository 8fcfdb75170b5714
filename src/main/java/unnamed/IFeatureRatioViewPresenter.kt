package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * Presenter of the featured-photo ratio view: creation of the view and a tap on the showcase button.
 */
interface IFeatureRatioViewPresenter : ILifecyclePresenter {
    fun onViewCreated()

    fun onShowcaseClick()
}
