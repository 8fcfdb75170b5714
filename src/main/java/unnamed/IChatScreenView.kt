package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The chat screen's host as ChatScreenPresenter sees it.
 */
interface IChatScreenView : IMvpLifecycleView
