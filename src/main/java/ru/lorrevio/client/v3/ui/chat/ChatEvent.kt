package ru.lorrevio.client.v3.ui.chat

import android.os.Bundle

import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.chat.model.MessageVO

/**
 * The class is sealed, so every chat event must be declared in this file. An exhaustive `when`
 * over ChatEvent stops compiling when a subtype is added, which forces each handler to decide how
 * to treat it.
 */
sealed class ChatEvent {
    /**
     * Чат был создан с параметрами. Выполняет инициализацию параметров чата.
     */
    data class SetParams(val arguments: Bundle?) : ChatEvent()

    /**
     * Изменить ограничение на фотографии.
     */
    data object ChangePhotoRestriction : ChatEvent()
    /**
     * Data classes compare by their fields. Two events with the same rate are equal, while data
     * objects are single instances.
     */
    data class OnSupportRate(val rate: Int) : ChatEvent()
    data object OnSendGiftBackClicked : ChatEvent()
    /**
     * Carries the chosen answer as a flag, so a single event covers both granting and refusing
     * access.
     */
    data class ChangeIncognitoAccess(val approveAccess: Boolean) : ChatEvent()
    //Чат закрывается
    data object OnClose : ChatEvent()

    /**
     * Удалить сообщение.
     */
    data object RemoveMessage : ChatEvent()

    /**
     * Список сообщений прокручен вниз или нет.
     */
    data class MessagesListScrolled(val isScrolledDown: Boolean) : ChatEvent()

    /**
     * Список сообщений был обновлен.
     */
    data object OnMessageListUpdated : ChatEvent()

    /**
     * Список сообщений дошел до конца.
     */
    data object EndReached : ChatEvent()

    /**
     * Has no payload, so the target must already be known to whoever handles it.
     */
    data object DeleteForever : ChatEvent()

    //Обработчик клика на сообщении
    data class MessageClick(
        val messageId: Long,
        val messageItem: MessageVO,
        val xPos: Float,
        val yPos: Float,
    ) : ChatEvent()

    /**
     * The reaction is always present, but messageId may be null. Handlers must not assume a target
     * message id.
     */
    data class ProcessMessageReaction(val messageId: Long?, val reaction: Reaction) : ChatEvent()

    data class OnReactionEvent(val event: IReactionEvent) : ChatEvent()

    //Обработчик долгого клика на сообщении
    data class MessageLongClick(
        val messageId: Long,
        val messageItem: MessageVO,
        val xPos: Float,
        val yPos: Float,
    ) : ChatEvent()

    /**
     * Carries the same fields as MessageClick and MessageLongClick. Keep the three in step so
     * handlers can treat them alike.
     */
    data class MessageDoubleClick(
        val messageId: Long,
        val messageItem: MessageVO,
        val xPos: Float,
        val yPos: Float,
    ) : ChatEvent()

    /**
     * The list may be empty. Handlers receive whatever messages the caller passed.
     */
    data class SetReactionsRead(
        val messages: List<MessageVO>
    ) : ChatEvent()

    /**
     * With the default null reply info, the sticker is sent as a plain message rather than a
     * reply.
     */
    data class SendSticker(
        val stickerId: Int,
        val replyMessageInfo: ReplyMessageInfo? = null
    ) : ChatEvent()

    data object RefreshLast : ChatEvent()

    /**
     * Открыть фото из сообщения.
     */
    data class OnOpenPhotos(
        val messageId: Long,
        val position: Int,
    ) : ChatEvent()

    /**
     * Клик по ссылке в сообщении.
     */
    data class OnMessageLinkClick(
        val url: String
    ) : ChatEvent()

    /**
     * Контакт добавлен в игнор.
     */
    data object OnContactIgnored : ChatEvent()

    /**
     * Нотис для показа.
     */
    data class OnNotice(val notice: INotice) : ChatEvent()

    /**
     * По нажатию кнопки на нотисе.
     */
    data class OnNoticeActivated(
        val noticeId: String,
        val blockCalls: Boolean,
        val params: NoticeParams?,
    ) : ChatEvent()

    /**
     * Запрос звонка.
     */
    data object OnCallRequest : ChatEvent()

    /**
     * Нажатие на кнопку тултипа звонка.
     */
    data object OnCallTooltipActionClicked : ChatEvent()

    /**
     * Одна из реакций на действия с контактом (добавление в игнор)
     */
    data object AddRecipientToIgnored : ChatEvent()

    /**
     * Одна из реакций на действия с контактом (удаление из игнора)
     */
    data object RemoveRecipientFromIgnored : ChatEvent()

    data object OnComplaintCauseSelected : ChatEvent()

    data object OnToolbarDotsClick : ChatEvent()

    /**
     * Закрыть меню действий
     */
    data object OnActionsDismiss : ChatEvent()
    data object OnActionsBackPressed : ChatEvent()

    data object BlockAndReport : ChatEvent()

    data object ClearConversation : ChatEvent()

    data object ClearConversationConfirmed : ChatEvent()

    /**
     * Открыть карточку контакта
     */
    data object OnOpenProfile : ChatEvent()

    /**
     * Открыть экран редактирования своего аккаунта
     */
    data object OnOpenEditProfile : ChatEvent()

    /**
     * Открыть экран редактирования альбомов с фотками
     */
    data object OnOpenEditAlbums : ChatEvent()

    /**
     * Открыть экран с возможностью прикрепить фото к сообщению
     */
    data object OnOpenChatAttachPhoto : ChatEvent()

    /**
     * Takes the chosen icebreaker text as plain text.
     */
    data class OnIcebreakerTextChoosen(
        val text: String,
    ) : ChatEvent()

    // Открыть экран для покупки статуса VIP для отправки подарка
    data class OnOpenVipPresent(val caller: SalesCaller) : ChatEvent()

    data object Refresh : ChatEvent()

    /**
     * Клик по ошибке отправки сообщения.
     */
    data class ErrorMessageClick(
        val messageId: Long,
        val xPos: Float,
        val yPos: Float,
    ) : ChatEvent()

    /**
     * Повторная отправка сообщения при ошибке
     */
    data object ResendLastClickedMessage : ChatEvent()

    /**
     * Отправка шареного контакта.
     */
    data class SendSharedContact(
        val contact: SharedContact,
        val action: SharedContact.Action,
        val replyMessageInfo: ReplyMessageInfo? = null
    ) : ChatEvent()

    /**
     * Клик на сообщении с шаред контактом.
     */
    data class SharedContactClick(
        val contact: SharedContact,
        val incoming: Boolean
    ) : ChatEvent()

    /**
     * Отправка фото.
     */
    data class SendPhotos(
        val albumId: Long,
        val photos: List<IAttachedPhoto>,
        val replyMessageInfo: ReplyMessageInfo? = null
    ) : ChatEvent()

    /**
     * Прикрепление фото к сообщению.
     */
    data class OnAttachPhotos(
        val albumId: Long,
        val photos: List<IPhoto>,
    ) : ChatEvent()

    /**
     * The draft text may be null, and handlers must accept that as well as an empty string.
     */
    data class SaveDraftMessage(val message: String?) : ChatEvent()

    /**
     * Нажатие на кнопку Ответить в меню сообщения
     */
    data object OnMessageReplyClick : ChatEvent()

    /**
     * Ответ на сообщение, при необходимости на конкретное фото.
     */
    data class OnReply(val messageId: Long, val photoId: Long? = null) : ChatEvent()
    /**
     * Identifies the quoted message by id alone. The handler looks up the message itself.
     */
    data class OnReplyQuoteClick(val messageId: Long) : ChatEvent()
    /**
     * Only the message id is passed, without a photo position, unlike OnOpenPhotos.
     */
    data class OnRestrictedPhotosClick(val messageId: Long) : ChatEvent()

    /**
     * Has no payload and acts on the message last picked from the message menu.
     */
    data object OnMessageCopyClick : ChatEvent()
    data object OnMessageEditClick : ChatEvent()

    /**
     * Проверить, доступны ли стикеры.
     */
    data object CheckAbilityToShowStickers : ChatEvent()

    /**
     * Has no payload and is sent once a scroll highlight has finished.
     */
    data object ScrollHighlightCompleted : ChatEvent()

    /**
     * Отмена действия с сообщением
     */
    data object MessageActionCancelled : ChatEvent()

    /**
     * Has no payload, like the other click events that carry no data.
     */
    data object AiIcebreakerClick : ChatEvent()
    /**
     * GiftBought and GiftCanceled are separate objects, so handlers match each outcome by
     * identity.
     */
    data object GiftBought : ChatEvent()
    data object GiftCanceled : ChatEvent()
    /**
     * Has no payload and acts on the contact of the current chat.
     */
    data object DeleteContact : ChatEvent()
}
