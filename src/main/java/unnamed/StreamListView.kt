package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The stream list screen as its presenter sees it.
 */
interface StreamListView : IMvpLifecycleView
