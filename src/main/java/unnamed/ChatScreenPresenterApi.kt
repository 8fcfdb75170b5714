/*
 * Declares the calls the chat screen makes on its presenter: reports of what the user picked or
 * tapped, such as messages, reactions, private photos and complaints, and requests to open other
 * screens, from photos and places to gift, VIP and profile screens.
 */
package unnamed

import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * What the chat screen asks of ChatScreenViewPresenter: the screen's events and the screens it
 * opens.
 */
interface ChatScreenPresenterApi : ILifecyclePresenter {
    fun onViewReady()
    /**
     * ChatInfo here is the imported core_module.contacts type, because an explicit import takes
     * precedence over the ChatInfo interface declared in this same package.
     */
    fun onChatInfoChanged(chatInfo: ChatInfo)
    fun openAttachedPhotos(attachedPhotos: List<IAttachedPhoto>, position: Int)
    fun openSharedContact(sharedContact: SharedContact)
    fun openPlaces()
    fun onPrivatePhotosSelected(albumId: Long, photos: List<IPhoto>)
    fun onClose()
    fun onComplaint(complaintType: Int)
    fun onReactionSelected(message: Message, reaction: Reaction)
    fun openPhotoUpload()
    fun onMessageSelected(message: Message)
    fun openHeightCascade()
    fun openGifts(stopChatText: String?, caller: SalesCaller)
    fun openGiftPayment(caller: SalesCaller)
    fun onChatActionClick()
    fun openRecipientProfile()
    fun openContactSettings()
    fun openVipPromo(noticeId: String?, stopChatText: String?, promoType: Int)
    fun openGiftPromo(noticeId: String?, stopChatText: String?, ignoreNotice: Boolean)
}
