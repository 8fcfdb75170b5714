/*
 * Presents a chat screen by wiring the view's chat view model and message panel view model to live
 * channel events, navigation and notices. onViewReady must run first: it calls observeViewModel,
 * which creates the typing throttler and subscribes every observer to view.lifecycleOwner2.
 * Incoming channel events are filtered by the current recipient id and forwarded to the chat view
 * model. Own-message events are buffered in pendingMessages and released only while no send is in
 * progress. onChatInfoChanged applies the block-chat behavior once per change, tracked by
 * blockChatBehavior and behaviorApplied, and pushes fresh options to the message panel;
 * firstCheckPending marks the first start-notice display.
 */
package ru.lorrevio.client.v3.mvp.chat.presenter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.core_module.comet.ChannelDataProcessAlgorithm
import ru.lorrevio.client.core_module.contacts.ContactForChat
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.Reaction
import ru.lorrevio.client.core_module.entities.sharing.SharedContact
import ru.lorrevio.client.model.api.IAttachedPhoto
import ru.lorrevio.client.model.api.IAutodeleteContactEvent
import ru.lorrevio.client.model.api.IContactRequestStatus
import ru.lorrevio.client.model.api.IEventIgnore
import ru.lorrevio.client.model.api.IMessageEditEvent
import ru.lorrevio.client.model.api.IMessageEvent
import ru.lorrevio.client.model.api.IMessageOwnEvent
import ru.lorrevio.client.model.api.IMessageTypeEvent
import ru.lorrevio.client.model.api.IMessagesReadEvent
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.model.api.IReactionEvent
import ru.lorrevio.client.model.api.IRemoveMessagesEvent
import ru.lorrevio.client.model.api.ISupportTicketClosedEvent
import ru.lorrevio.client.model.api.v4.chat.MessagePhoto
import ru.lorrevio.client.model.api.v5.Photo
import ru.lorrevio.client.model.coubstat.CoubstatEventSource
import ru.lorrevio.client.model.coubstat.CoubstatFromEvent
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.domain.controller.sales.SalesCaller
import ru.lorrevio.client.v3.ui.cascade.CascadeField
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel
import ru.lorrevio.client.v3.mvp.chat.model.ChatScreenView
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.chat.ab.BlockChatBehavior
import ru.lorrevio.client.v3.ui.chat.sticker.StickerOpenSource
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams
import unnamed.Logger
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.domain.interactors.PhotoUploadInteractor
import ru.lorrevio.client.core_module.comet.CometChannelDataBinder
import unnamed.ChatScreenMvpView
import unnamed.ChatScreenPresenterApi

/**
 * The chat and message panel view models are read from the view on every access, so the presenter
 * holds no copy of them.
 */
class ChatScreenViewPresenter(
    private val cometChannelDataBinder: CometChannelDataBinder,
    private val accountGateway: AccountGateway,
    private val navigator: Navigator,
    private val noticeInteractor: NoticeInteractor,
    private val photoUploadInteractor: PhotoUploadInteractor,
    view: ChatScreenMvpView
) : BaseLifecyclePresenter<ChatScreenMvpView>(view), ChatScreenPresenterApi {

    /**
     * Built once with the MESSAGING source and passed to every gift, payment and promo navigation
     * below.
     */
    private val coubstatFromEvent = CoubstatFromEvent(CoubstatEventSource.MESSAGING)

    /**
     * Assigned in observeViewModel just before the message observer that uses it is registered, so
     * it exists whenever that observer fires.
     */
    private lateinit var typingTextSynchronizer: TypingTextSynchronizer

    /**
     * Limits typing notifications sent through the chat view model to at most one per 3000
     * milliseconds.
     */
    private class TypingTextSynchronizer(
        private val viewModel: ChatScreenView
    ) {

        /**
         * Starts at 0, so the first call always passes the time check.
         */
        private var lastTypingTime: Long = 0

        /**
         * Example: calls at 10000, 11500 and 13000 ms notify at 10000, skip 11500 (only 1500 ms
         * elapsed) and notify at 13000 (exactly 3000 ms, which passes because of >=).
         */
        fun notifyTypingThrottled() {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTypingTime >= 3000) {
                viewModel.notifyTextTyping()
                lastTypingTime = currentTime
            }
        }
    }

    override fun onViewReady() {
        // observeViewModel reads lifecycleOwner2 and both view models from the view, so nothing is
        // subscribed without an attached view.
        if (isViewAttached().not()) return
        observeViewModel()
    }

    override fun onChatInfoChanged(chatInfo: ChatInfo) {
        // Fetched on every chat info update, because the behavior can change between updates.
        val behavior = chatViewModel.getBlockChatBehavior()

        // && binds tighter than ||, so the block runs when the behavior changed, or when it was
        // never applied and a message has been sent. Example: the stored default is
        // STOP_CHAT_AFTER_TAP; an update with that same behavior before any send is skipped, and
        // the same update after a send runs once.
        if (blockChatBehavior != behavior || !behaviorApplied && chatViewModel.hasSentMessage()) {
            when (behavior) {
                BlockChatBehavior.VIP_INSTEAD_CHAT -> {
                    // The VIP promo opens, the chat closes, and the stop notice is then shown only
                    // if it has both a title and a text.
                    openVipPromo(chatInfo.stopChatNotice?.noticeId, chatInfo.stopChatNotice?.payload?.text, 16)
                    onClose()
                    showNotice(chatInfo.stopChatNotice)
                }

                BlockChatBehavior.GIFT_INSTEAD_CHAT -> {
                    // ignoreNotice is false here, so if the recipient is ignored, openGiftPromo
                    // processes the stop notice instead of opening the showcase.
                    openGiftPromo(chatInfo.stopChatNotice?.noticeId, chatInfo.stopChatNotice?.payload?.text, false)
                    onClose()
                }

                BlockChatBehavior.STOP_CHAT_INSTEAD_CHAT -> {
                    // Without a stop notice nothing happens and the chat stays open.
                    chatInfo.stopChatNotice?.let { stopChatNotice ->
                        chatViewModel.processNotice(stopChatNotice)
                        onClose()
                    }
                }

                BlockChatBehavior.VIP_AFTER_SENDING -> {
                    if (chatViewModel.hasSentMessage()) {
                        openVipPromo(chatInfo.stopChatNotice?.noticeId, chatInfo.stopChatNotice?.payload?.text, 16)
                        onClose()
                    }
                }

                BlockChatBehavior.GIFT_AFTER_SENDING -> {
                    if (chatViewModel.hasSentMessage()) {
                        // ignoreNotice is true, so the gift showcase opens even when the ignore
                        // conditions in openGiftPromo hold.
                        openGiftPromo(chatInfo.stopChatNotice?.noticeId, chatInfo.stopChatNotice?.payload?.text, true)
                        onClose()
                    }
                }

                else -> {
                    // Any other behavior closes the chat only after a message was sent and a stop
                    // notice exists. A support-tickets notice is excluded and leaves the chat
                    // open.
                    if (chatViewModel.hasSentMessage()) {
                        chatInfo.stopChatNotice?.let { stopChatNotice ->
                            if (stopChatNotice.noticeId != NoticeId.SUPPORT_TICKETS_NOTICE_ID.id) {
                                chatViewModel.processNotice(stopChatNotice)
                                onClose()
                            }
                        }
                    }
                }
            }

            // Recording the behavior and the applied flag makes later updates with the same
            // behavior skip the whole block, even when the chosen branch did nothing.
            blockChatBehavior = behavior
            behaviorApplied = true
        }

        // The recipient may not be loaded yet. In that case isIgnoredByRecipient falls back to
        // false and there is no draft.
        val contact = chatViewModel.recipient.getValue()
        // Panel options are rebuilt on every update, whether or not the behavior block ran.
        val chatMessagePanelOptions = IChatMessagePanelViewModel.Options(
            chatInfo = chatInfo,
            isProfileDeleted = chatViewModel.isProfileDeleted(),
            isIgnoredByRecipient = contact?.base?.ignoredByThem ?: false,
            isBot = chatViewModel.isBot(),
            isHidden = chatInfo.hideInput,
            stopChatBehavior = behavior,
            draftMessage = contact?.draft?.text,
        )

        messagePanelViewModel.setOptions(chatMessagePanelOptions)
    }

    /**
     * Holds own messages that arrived while a send was in progress. They are released in arrival
     * order by flushPendingMessages.
     */
    private val pendingMessages = mutableListOf<Message>()

    private fun addPendingMessage(message: Message) {
        pendingMessages.add(message)
    }

    /**
     * Forwards each buffered message to the view model, then empties the buffer so nothing is
     * delivered twice.
     */
    private fun flushPendingMessages() {
        if (pendingMessages.isEmpty()) return
        pendingMessages.forEach { message ->
            chatViewModel.notifyOnOwnMessage(message)
        }
        pendingMessages.clear()
    }

    private fun observeViewModel() {
        typingTextSynchronizer = TypingTextSynchronizer(chatViewModel)
        messagePanelViewModel.message.observe(view.lifecycleOwner2) {
            // Only edits to an existing message count as typing; a message flagged isNew does not
            // trigger a typing notification.
            if (it.isNew.not()) {
                typingTextSynchronizer.notifyTypingThrottled()
            }
        }
        // The binder turns the chat's channel data, using RESTRICT_ALL, into a stream of typed
        // events handled below.
        cometChannelDataBinder.bindChannelData(
            chatViewModel.getChannelData() as LiveData<Any>,
            ChannelDataProcessAlgorithm.RESTRICT_ALL
        ).observe(view.lifecycleOwner2) {
            // Only the first matching type is handled, and any event type not listed is ignored.
            // Most branches drop events that concern contacts other than the current recipient.
            when (it) {
                is IReactionEvent -> chatViewModel.onReactionEvent(it)
                is IMessageEvent -> {
                    // Used only for the log line. The check below reads the recipient id again.
                    val currentRecipientId = chatViewModel.getRecipientId()

                    Logger.debug(this, "IMessageEvent, currentRecipientId = $currentRecipientId, message = ${it.message}")

                    if (it.message.senderId == chatViewModel.getRecipientId()) {
                        Logger.debug(this, "IMessageEvent, message.senderId == viewModel.recipientId")
                        chatViewModel.notifyOnMessage(it.message)
                    }
                }

                is IMessageEditEvent -> {
                    if (it.senderId == chatViewModel.getRecipientId()) {
                        chatViewModel.notifyOnMessageEdit(it.messageId, it.newText)
                    }
                }

                is IMessagesReadEvent -> {
                    Logger.debug(this, "IMessagesReadEvent, currentRecipientId = ${chatViewModel.getRecipientId()}, removeEvent = $it")

                    // Read receipts count only when the recipient is the reader.
                    if (it.readBy == chatViewModel.getRecipientId()) {
                        Logger.debug(this, "IMessagesReadEvent, readBy == viewModel.recipientId")
                        chatViewModel.notifyMessagesRead()
                    }
                }

                is IEventIgnore -> {
                    if (it.ignoredBy == chatViewModel.getRecipientId()) {
                        chatViewModel.refresh()
                    }
                }

                is IMessageTypeEvent -> {
                    // The typing indicator is shown directly on the view, not through the view
                    // model.
                    if (it.senderId == chatViewModel.getRecipientId()) {
                        view.showTyping()
                    }
                }

                is IRemoveMessagesEvent -> {
                    Logger.debug(this, "IRemoveMessagesEvent, currentRecipientId = ${chatViewModel.getRecipientId()}, removeEvent = $it")

                    if (it.contactUserId == chatViewModel.getRecipientId()) {
                        Logger.debug(this, "IRemoveMessagesEvent, contactUserId == viewModel.recipientId")
                        chatViewModel.notifyOnMessagesRemoved(it.removedMessagesIds)
                    }
                }

                is IMessageOwnEvent -> {
                    // A missing contact or profile gives a null id, which fails the match unless
                    // getRecipientId is also null.
                    val isTargetContact = it.contact
                        ?.profile
                        ?.id == chatViewModel.getRecipientId()
                    // Returns only from this emission's handler; the observer stays active.
                    if (!isTargetContact) return@observe

                    // A null lastMessage adds nothing, but the flush check still runs.
                    it.contact
                        ?.lastMessage
                        ?.let(::addPendingMessage)
                    // A null or false value means no send is running, so buffered messages are
                    // released now. When the value is true they wait for the sendingInProgress
                    // observer below.
                    val isNavigatedToCurrentContact = chatViewModel.sendingInProgress().value
                    if (
                        isNavigatedToCurrentContact == null
                        || isNavigatedToCurrentContact == false
                    ) {
                        flushPendingMessages()
                    }
                }

                is IAutodeleteContactEvent -> {
                    if (it.contactUserId == chatViewModel.getRecipientId()) {
                        chatViewModel.notifyOnContactRemoved()
                    }
                }

                is ISupportTicketClosedEvent -> {
                    // Refreshes on any closed support ticket, whoever the recipient is.
                    chatViewModel.refresh()
                }

                is IContactRequestStatus -> {
                    if (it.initiatorUserId == chatViewModel.getRecipientId()) {
                        chatViewModel.refresh()
                    }
                }
            }
        }

        // A start notice is attempted only when the emitted value is true.
        chatViewModel.startNoticeReady().observe(view.lifecycleOwner2) { firstCheck ->
            if (firstCheck) {
                showStartNotice()
            }
        }

        chatViewModel.reloadEvent.observe(view.lifecycleOwner2) {
            chatViewModel.refresh()
        }

        chatViewModel.openStickersEvent().observe(view.lifecycleOwner2) {
            navigator.openStickers(
                host = view,
                openSource = StickerOpenSource.FROM_CHAT
            )
        }

        // Releases own messages buffered while a send was running. Null and true values are
        // ignored here.
        chatViewModel.sendingInProgress().observe(
            view.lifecycleOwner2,
            {
                if (it == false) {
                    flushPendingMessages()
                }
            }
        )

        // Each upload-photo event opens upload content limited to the PHOTO_FOR_POPULARITY_ONLY
        // scenario.
        photoUploadInteractor.getUploadPhotoEvent().observe(view.lifecycleOwner2) {
            navigator.openUploadContent(
                startPoint = view,
                uploadScenario = UploadContentScenario.PHOTO_FOR_POPULARITY_ONLY
            )
        }
    }

    override fun openAttachedPhotos(attachedPhotos: List<IAttachedPhoto>, position: Int) {
        // position must index into attachedPhotos; it selects which photo the viewer opens first.
        val photos = attachedPhotos.map { Photo(it) }
        navigator.openPhotoViewer(
            startPoint = view,
            userId = chatViewModel.getRecipientId(),
            photoId = photos[position].id,
            photos = photos,
            fromProfile = false,
            isUserBlockedMode = chatViewModel.isUserBlockedMode()
        )
    }

    /**
     * Phone contacts open the dialer with their value; every other type opens its URL. A missing
     * value or URL is only logged.
     */
    override fun openSharedContact(sharedContact: SharedContact) {
        val type = sharedContact.type
        val value = sharedContact.value
        val url = sharedContact.url

        Logger.debug(this, "On open shared contact request: $type '$value': $url")

        when (sharedContact.type) {
            SharedContact.Type.PHONE -> {
                val phone = sharedContact.value
                if (phone != null) {
                    Logger.debug(this, "Open Dial Intent with phone: $phone")
                    navigator.dialPhone(startPoint = view, phone = phone)
                } else {
                    Logger.error(this, "Phone number value doesn't available")
                }
            }

            else -> {
                val contactUrl = sharedContact.url
                if (contactUrl != null) {
                    Logger.debug(this, "Open shared contact url as View Action")
                    navigator.openUrlView(startPoint = view, url = contactUrl)
                } else {
                    Logger.error(this, "Contact url doesn't available")
                }
            }
        }
    }

    override fun openPlaces() {
        // Does nothing while the recipient is not loaded, and nothing for bots.
        chatViewModel.recipient.value?.let { recipient ->
            if (recipient.base.isBot) {
                return
            }

            navigator.openProfile(
                startPoint = view,
                userId = chatViewModel.getRecipientId(),
                placeCode = PlaceCode.MESSENGER,
            )
        }
    }

    override fun onPrivatePhotosSelected(albumId: Long, photos: List<IPhoto>) {
        // A chat info that is not loaded counts as disabled, so the view shows the disabled
        // message.
        if (chatViewModel.chatInfo.getValue()?.isPrivatePhotoEnabled == true) {
            chatViewModel.sendPhotos(albumId, photos.map(::MessagePhoto), null)
        } else {
            view.showPrivatePhotoDisabled()
        }
    }

    /**
     * Saves the panel's current text as a draft on stop; with no message value, null is passed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        val data = messagePanelViewModel.message.value
        chatViewModel.saveDraftMessage(data?.message)
    }

    override fun onClose() {
        view.finish()
    }

    override fun onComplaint(complaintType: Int) {
        // this complaint type is handled by a separate view model action
        if (complaintType == -203) {
            chatViewModel.sendSpecialComplaint()
        } else {
            // Every other complaint type goes to the view model unchanged.
            chatViewModel.onComplaint(complaintType)
        }
    }

    override fun onReactionSelected(message: Message, reaction: Reaction) {
        chatViewModel.processMessageReaction(message, reaction)
    }

    override fun openPhotoUpload() {
        navigator.openUploadContent(
            startPoint = view
        )
    }

    override fun onMessageSelected(message: Message) {
    }

    override fun openHeightCascade() {
        navigator.openCascade(view, CascadeField.HEIGHT)
    }

    /**
     * Starts the photo upload check at most once: not when the view skips it, and not after the
     * interactor reports it has started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (view.isPhotoUploadCheckSkipped() || photoUploadInteractor.isCheckStarted()) {
            return
        }

        photoUploadInteractor.startCheck()
    }

    /**
     * Returns before touching firstCheckPending while the recipient or chat info is missing. After
     * that the flag is cleared even if the chat already has messages, so only the first call that
     * gets past those checks reports firstCheck as true.
     */
    private fun showStartNotice() {
        val contact = chatViewModel.recipient?.getValue() ?: return
        val chatInfo = chatViewModel.chatInfo.getValue() ?: return
        val firstCheck = firstCheckPending
        firstCheckPending = false
        // Start notices apply only to chats with no messages.
        if (contact.base.messagesCount > 0) return

        val (noticeId, params) = buildStartNotice(contact, chatInfo)
        // A null id from buildStartNotice means no notice applies.
        if (noticeId != null) {
            chatViewModel.showStartNotice(noticeId, firstCheck, params)
        }
    }

    private fun showNotice(notice: INotice?) {
        notice ?: return

        // The !! reads below rely on this check, which requires both a title and a text.
        if (notice.payload?.textTitle == null || notice.payload?.text == null) return
        // With no activity the notice is silently skipped.
        val activity: FragmentActivity = view.getActivity() ?: return
        noticeInteractor.showNoticeOfType(
            activity,
            notice.payload!!.textTitle!!,
            notice.payload!!.text!!
        )
    }

    override fun openGifts(stopChatText: String?, caller: SalesCaller) {
        navigator.openGiftsShowcase(
            startPoint = view,
            recipientId = chatViewModel.getRecipientId(),
            source = coubstatFromEvent,
            stopChatText = stopChatText,
            caller = caller,
        )
    }

    /**
     * Opens the sales chat with pay options already expanded, for the current recipient.
     */
    override fun openGiftPayment(caller: SalesCaller) {
        navigator.openChatWithSales(
            host = view,
            recipientId = chatViewModel.getRecipientId(),
            coubstatFromEvent = coubstatFromEvent,
            autoOpenPayOptions = true,
            source = caller
        )
    }

    override fun onChatActionClick() {
        chatViewModel.onBlockedChatClick()
    }

    override fun openRecipientProfile() {
        navigator.openProfile(view, chatViewModel.getRecipientId(), PlaceCode.MESSENGER)
    }

    override fun openContactSettings() {
        navigator.openContactSettings(view, chatViewModel.getRecipientId(), !chatViewModel.isUserBlockedMode())
    }

    /**
     * Maps the stop-chat notice id to a sales caller; a null or unlisted id falls back to
     * NOTICE_UNKNOWN_VIP.
     */
    override fun openVipPromo(noticeId: String?, stopChatText: String?, promoType: Int) {
        this.navigator.openStopChatPromo(
            host = view,
            promoCode = promoType,
            coubstatFromEvent = coubstatFromEvent,
            complaintType = stopChatText,
            sourceForDetailedPromo = "Chat",
            isNative = true,
            source = when (noticeId) {
                NoticeId.STOP_CHAT_UNREAD_MESSAGES_LIMIT_HIT.id -> SalesCaller.MESSENGER_STOPCHAT_UNREADMSG_VIP
                NoticeId.STOP_CHAT_PHOTO_REQUIRED.id -> SalesCaller.MESSENGER_STOPCHAT_NOPHOTO_VIP
                NoticeId.STOP_CHAT_CONTACT_LIMIT_HIT.id -> SalesCaller.MESSENGER_STOPCHAT_CONTACTLIMIT_VIP
                else -> SalesCaller.NOTICE_UNKNOWN_VIP
            },
        )
    }

    override fun openGiftPromo(noticeId: String?, stopChatText: String?, ignoreNotice: Boolean) {
        val contact: ContactForChat? = chatViewModel.recipient?.value
        // Reads as ignoredByMe, or (YOU_ARE_IGNORED with a stop notice present). Example:
        // ignoredByMe true and ignoreNotice false processes the stop notice, if any, and returns
        // without opening the showcase.
        if (contact?.base?.ignoredByMe == true || chatViewModel.chatInfo.value?.chatBlockedKey == BlockType.YOU_ARE_IGNORED && chatViewModel.chatInfo.value?.stopChatNotice != null) {
            if (!ignoreNotice) {
                chatViewModel.chatInfo.value?.let {
                    it.stopChatNotice?.let { it1 -> chatViewModel.processNotice(it1) }
                }
                return
            }
        }

        // Reached when neither ignore condition holds or ignoreNotice is true. An unlisted notice
        // id maps to NOTICE_UNKNOWN_GIFT.
        navigator.openGiftsShowcase(
            startPoint = view,
            recipientId = chatViewModel.getRecipientId(),
            source = coubstatFromEvent,
            stopChatText = stopChatText,
            caller = when (noticeId) {
                NoticeId.MESSAGING_START_WITH_GIFT_WHEN_NOT_INCOGNITO_NOTICE_ID.id -> SalesCaller.MESSENGER_PROMO_MAKEGIFT
                NoticeId.STOP_CHAT_BY_DATING_FILTER.id -> SalesCaller.MESSENGER_STOPCHAT_AGEGENDERFILTER_GIFT
                NoticeId.STOP_CHAT_BY_LIKED_ONLY_FILTER.id -> SalesCaller.MESSENGER_STOPCHAT_MUTUALITYLIKE_GIFT
                else -> SalesCaller.NOTICE_UNKNOWN_GIFT
            },
        )
    }

    /**
     * Returns a notice id and params, or null to null when none applies. Deleted profiles and a
     * disabled start-notice setting always yield none.
     */
    private fun buildStartNotice(
        recipient: ContactForChat,
        chatInfo: ChatInfo
    ): Pair<String?, NoticeParams?> {
        if (recipient.base.profileIsDeleted) return null to null

        if (!accountGateway.isStartNoticeEnabled()) return null to null

        // A set auto-delete date is treated as the first-message flag, and it suppresses the
        // notice in both branches.
        val firstMessage = recipient.base.autoDeleteDate != null
        val wasRequestSent = chatInfo.requestStatus != null

        // In incognito mode the add-to-favorites notice is offered unless the recipient is already
        // a favorite. Otherwise the start-with-gift notice is offered unless a contact request
        // status exists.
        return if (accountGateway.isIncognito()) {
            if (recipient.base.isInFavorites || firstMessage) {
                null to null
            } else {
                NoticeId.MESSAGING_ADD_FAVORITE_WHEN_INCOGNITO_NOTICE_ID.id to NoticeParams(
                    userId = chatViewModel.getRecipientId()
                )
            }
        } else {
            if (firstMessage || wasRequestSent) {
                null to null
            } else {
                NoticeId.MESSAGING_START_WITH_GIFT_WHEN_NOT_INCOGNITO_NOTICE_ID.id to NoticeParams(
                    recipientId = chatViewModel.getRecipientId()
                )
            }
        }
    }

    /**
     * Resolved through the view on each access, so it always reflects the view's current view
     * model.
     */
    private val chatViewModel: ChatScreenView
        get() = view.getChatViewModel()

    val messagePanelViewModel: IChatMessagePanelViewModel
        get() = view.getMessagePanelViewModel()

    /**
     * Starts as STOP_CHAT_AFTER_TAP, so a first update with that behavior does not count as a
     * change in onChatInfoChanged.
     */
    private var blockChatBehavior: BlockChatBehavior = BlockChatBehavior.STOP_CHAT_AFTER_TAP
    /**
     * Set true once any behavior has been applied; after that only a behavior change re-runs the
     * block.
     */
    var behaviorApplied = false

    /**
     * Признак первой проверки стартового уведомления.
     *
     * @see showStartNotice
     */
    private var firstCheckPending = true
}
