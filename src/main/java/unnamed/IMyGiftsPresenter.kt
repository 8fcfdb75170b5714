/*
 * The own gifts screen's presenter, told when a notice or a user is tapped.
 */
package unnamed

import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IMyGiftsPresenter : ILifecyclePresenter {
    fun onNoticeClick(notice: INotice)
    fun onUserClick(userId: Int)
}
