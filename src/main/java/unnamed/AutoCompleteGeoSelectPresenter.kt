package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * Presenter of the place search screen of the geo choice; it adds nothing to the lifecycle
 * presenter.
 */
interface AutoCompleteGeoSelectPresenter : ILifecyclePresenter
