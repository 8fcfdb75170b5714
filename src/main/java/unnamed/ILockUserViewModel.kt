package unnamed

import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * The lock screen's model as its presenters see it: the event that closes the screen.
 */
interface ILockUserViewModel {
    val closeEvent: NoDataEventLiveData
}
