package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The stream viewing screen as its presenter sees it.
 */
interface ViewStreamView : IMvpLifecycleView
