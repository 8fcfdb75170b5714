package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The photo attach screen's presenter; it follows the screen's lifecycle.
 */
interface IPhotoAttachPresenter : ILifecyclePresenter
