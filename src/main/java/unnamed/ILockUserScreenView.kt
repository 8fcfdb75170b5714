package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The lock screen host; it owns the screen's model.
 */
interface ILockUserScreenView : IMvpLifecycleView {
    fun getViewModel(): ILockUserViewModel
}
