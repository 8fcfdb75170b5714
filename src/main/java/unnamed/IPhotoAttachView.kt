package unnamed

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.lorrevio.client.v3.mvp.chat.model.ChatPhotoAttachViewModel
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The photo attach screen as ChatPhotoAttachPresenter sees it: its view model, whether it is
 * resumed, and the broadcast manager that delivers the upload broadcasts.
 */
interface IPhotoAttachView : IMvpLifecycleView {
    val photoSource: ChatPhotoAttachViewModel
    val broadcastManager: LocalBroadcastManager
    fun isResumed(): Boolean
}
