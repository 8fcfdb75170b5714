package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The call controls' screen as their presenter sees it: the handler of the actions waiting for a
 * permission, and the view of the call's states.
 */
interface CallScreenView : IMvpLifecycleView {
    fun getActionHandler(): CallActionHandler

    fun getStateView(): CallStateView
}
