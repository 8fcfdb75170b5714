package unnamed

import ru.lorrevio.client.v3.mvp.chat.model.ChatScreenView
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The chat screen as ChatScreenViewPresenter drives it: it hands out the chat and input panel view
 * models and shows what the presenter asks for.
 */
interface ChatScreenMvpView : IMvpLifecycleView {
    fun getChatViewModel(): ChatScreenView
    fun getMessagePanelViewModel(): IChatMessagePanelViewModel
    fun showTyping()
    fun showPrivatePhotoDisabled()
    fun isPhotoUploadCheckSkipped(): Boolean
    fun finish()
}
