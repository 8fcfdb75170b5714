package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The incoming call screen's presenter as the screen sees it.
 */
interface IAnswerCallScreenPresenter : ILifecyclePresenter
