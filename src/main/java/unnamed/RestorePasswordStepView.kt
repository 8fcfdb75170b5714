package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * A step screen of the password restore flow, as its presenter sees it.
 */
interface RestorePasswordStepView : IMvpLifecycleView
