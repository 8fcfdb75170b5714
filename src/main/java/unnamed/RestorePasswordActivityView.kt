package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The restore password activity, as its presenter sees it.
 */
interface RestorePasswordActivityView : IMvpLifecycleView
