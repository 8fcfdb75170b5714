// Stand-in for the missing part of the edna chat center SDK: the controller between the chat core
// and the chat screen. It follows the core's updates with the chat's collectors, loads the history
// with the chat's history tasks, sends what the screen gives it and keeps the input state.
package edna.chatcenter.ui.visual.controllers

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import edna.chatcenter.core.ReadMessagesController
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.formatters.ChatItemType
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.models.Blocking
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.InputFieldEnableModel
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.OperatorReadableMessage
import edna.chatcenter.core.models.QuickReplyItem
import edna.chatcenter.core.models.Quote
import edna.chatcenter.core.models.ScheduleInfo
import edna.chatcenter.core.models.SimpleSystemMessage
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.UpcomingUserMessage
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.models.enums.AttachmentStateEnum
import edna.chatcenter.core.rest.queries.RestQueries
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.transport.AuthHeadersProvider
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.models.Attachment
import edna.chatcenter.core.transport.websocketGate.responses.Status
import edna.chatcenter.core.utils.ConsultWriter
import edna.chatcenter.core.utils.DemoModeProvider
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.core.utils.messenger.Messenger
import edna.chatcenter.ui.visual.ChatConfig
import edna.chatcenter.ui.visual.fragments.ChatFragment
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.views.formatAsDuration
import edna.chatcenter.ui.visual.views.recordview.RecorderConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID

class ChatController {
    val appContext: Context
        get() = ContextHolder.context

    val chatState: ChatState by lazy(ChatControllerChatStateProvider)
    val chatUpdateProcessor: ChatUpdateProcessor by lazy { resolve<ChatUpdateProcessor>() }
    val database: DatabaseHolder by lazy { resolve<DatabaseHolder>() }
    val messenger: Messenger by lazy { resolve<Messenger>() }
    val consultWriter: ConsultWriter by lazy { resolve<ConsultWriter>() }
    val demoModeProvider: DemoModeProvider by lazy { resolve<DemoModeProvider>() }
    val fileUtils: FileUtils by lazy { resolve<FileUtils>() }
    val restQueries: RestQueries by lazy { resolve<RestQueries>() }
    val viewFabric: ViewFabric by lazy {
        LocatorContext.locator.resolveInstanceOrNull(ViewFabric::class)?.instance as? ViewFabric ?: ViewFabric(appContext)
    }

    /** The chat screen now bound to this controller. */
    var fragment: WeakReference<ChatFragment>? = null
        private set

    var isControllerActive: Boolean = true
        private set

    var historyLoadedAfterStart: Boolean = false
    val isHistoryLoadedAfterStart: Boolean
        get() = historyLoadedAfterStart

    val attachmentsHistory: MutableMap<String, AttachmentStateEnum> = mutableMapOf()
    val notSentFiles: MutableList<FileDescription> = mutableListOf()
    var enableModel: InputFieldEnableModel? = null
    var currentScheduleInfo: ScheduleInfo? = null
    var tempScheduleInfo: ScheduleInfo? = null
    var pendingHighlightQuote: Quote? = null
    var lastConsultTypingTime: Long = 0L
    var isWaitingForSendRegisterDevice: Boolean = false
    var isAppearanceLightStatusBars: Boolean = false

    private var inputDisabled = false
    private var activeSurvey: Survey? = null
    private val formattedDurations = mutableMapOf<String, String>()
    private var scope = newScope()

    @get:JvmName("viewStarted")
    val isViewStarted: Boolean
        get() = fragment?.get()?.isStarted == true

    fun isViewStarted(): Boolean = isViewStarted

    val isSocketActive: Boolean
        get() = ChatControllerWebsocketTransportProvider()?.isSocketActive == true

    /** The chat can take messages: the history is in and no schedule closes it. */
    @get:JvmName("chatReady")
    val isChatReady: Boolean
        get() = chatState.getCurrentState() == ChatStateEnum.HISTORY_LOADED

    fun isChatReady(): Boolean = isChatReady

    val isChatWorking: Boolean
        get() = currentScheduleInfo?.chatWorking ?: true

    val isSendDuringInactive: Boolean
        get() = currentScheduleInfo?.sendDuringInactive ?: false

    fun getChatConfig(): ChatConfig? = ChatControllerChatConfigProvider()

    /** Binds [chatFragment], follows the core's updates and opens the chat. */
    fun bindFragment(chatFragment: ChatFragment) {
        fragment = WeakReference(chatFragment)
        isControllerActive = true
        scope.cancel()
        scope = newScope()
        subscribe()
        chatState.isChatWindowActive = true
        scope.launch(BindFragmentCoroutineExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler)) {
            val stored = fetchChatItems()
            withContext(Dispatchers.Main) { BindFragmentChatItemsAction(this@ChatController, stored)(this) }
        }
        if (chatState.getCurrentState() >= ChatStateEnum.DEVICE_REGISTERED) {
            loadHistory(callback = HistoryLoadedCallback(this))
        } else {
            chatState.changeState(ChatStateEnum.REGISTERING_DEVICE)
            ChatControllerWebsocketTransportProvider()?.sendRegisterDevice(reconnect = false)
        }
    }

    fun unbindFragment(chatFragment: ChatFragment) {
        if (fragment?.get() === chatFragment) fragment = null
        chatState.isChatWindowActive = false
        scope.cancel()
        checkForSocketClose()
    }

    private fun subscribe() {
        val processor = chatUpdateProcessor
        scope.launch { processor.newMessageFlow.collect(NewMessageCollector<ChatItem>(this, this@ChatController)) }
        scope.launch { processor.outgoingMessageStatusFlow.collect(OutgoingMessageStatusCollector<Status>(this, this@ChatController)) }
        scope.launch { processor.messageSendSuccessFlow.collect(MessageSendSuccessCollector<Unit>(this@ChatController, this)) }
        scope.launch { processor.messageSendErrorFlow.collect(MessageSendErrorCollector(this@ChatController, this)) }
        scope.launch { processor.errorFlow.collect(TransportExceptionCollector(this@ChatController)) }
        scope.launch { processor.typingFlow.collect(TypingCollector(this, this@ChatController)) }
        scope.launch { processor.attachAudioFileFlow.collect(AttachAudioFilesCollector(this@ChatController, this)) }
        scope.launch { chatState.stateFlow.collect(ChatStateCollector(this@ChatController, this)) }
        getChatConfig()?.disabledUserInput?.let { flow -> scope.launch { flow.collect(DisableInputCollector(this@ChatController)) } }
    }

    /** Stops following updates; the controller does nothing until a screen binds again. */
    fun stopController() {
        isControllerActive = false
        scope.cancel()
    }

    /** Wipes the messages and the state of this session; [forceClean] also forgets the screen. */
    fun cleanAll(forceClean: Boolean) {
        if (forceClean) fragment = null
        attachmentsHistory.clear()
        notSentFiles.clear()
        historyLoadedAfterStart = false
        enableModel = null
        currentScheduleInfo = null
        CleanAllCleanerProvider().cleanAll()
    }

    suspend fun cleanAllAsync(forceClean: Boolean = false, clean: Boolean = false, completeLogout: Boolean = true) =
        withContext(Dispatchers.IO) {
            if (clean || forceClean) cleanAll(forceClean)
            if (completeLogout) historyLoadedAfterStart = false
        }

    fun cleanDatabase() = database.cleanDatabase()

    /** Loads a page of history before (or after) [anchorTimestamp] and shows it. */
    fun loadHistory(
        anchorTimestamp: Long? = null,
        isAfterAnchor: Boolean? = null,
        loadToTheEnd: Boolean = false,
        callback: HistoryLoader.HistoryLoadingCallback? = null,
    ) {
        if (anchorTimestamp == null) chatState.changeState(ChatStateEnum.START_HISTORY_LOADING)
        scope.launch(HistoryExceptionHandler(this, callback)) {
            val result = fetchHistory(anchorTimestamp, isAfterAnchor)
            if (result == null) {
                withContext(Dispatchers.Main) { HistoryLoadErrorAction(this@ChatController)(this) }
                callback?.onLoaded(emptyList())
                return@launch
            }
            if (result.hasThread) enableInputAfterHistory()
            database.putChatItems(result.items)
            withContext(Dispatchers.Main) {
                HistoryLoadedAction(
                    pair = result.consultInfo to result.items,
                    untilCondition = null,
                    loadToTheEnd = loadToTheEnd,
                    isAllMessagesDownloaded = result.isAllMessagesDownloaded,
                    controller = this@ChatController,
                    isAfterAnchor = isAfterAnchor,
                    callback = callback,
                )(this)
            }
        }
    }

    /** After the client's info is answered: the history of the session. */
    fun callLoadMessagesState() {
        loadHistory(callback = HistoryLoadCallback(isViewStarted, this, lazy(CallLoadMessagesChatCenterUIListenerLookup)))
    }

    /** Shows a new message, or keeps it until the history has loaded. */
    fun parseNewMessage(chatItem: ChatItem) {
        database.putChatItem(chatItem)
        if (chatItem is ScheduleInfo) {
            currentScheduleInfo = chatItem
            refreshUserInputState()
        }
        scope.launch(Dispatchers.Main) {
            AddChatItemToFragment(this@ChatController, chatItem)(this)
            if (chatItem is QuickReplyItem) handleQuickReplies(listOf(chatItem))
        }
    }

    /** The messages that came while the history loaded. */
    fun loadPostponedChatItems() {
        val items = messenger.takeMessagesToShowAfterHistory()
        val attachments = messenger.takeAttachmentsUpdatesToShowAfterHistory()
        if (items.isNotEmpty()) scope.launch(Dispatchers.Main) { fragment?.get()?.addChatItems(items) }
        if (attachments.isNotEmpty()) updateAttachments(attachments)
    }

    fun updateAttachments(attachments: List<Attachment>) {
        attachments.forEach { attachment ->
            val state = when (attachment.state?.uppercase()) {
                "ERROR" -> AttachmentStateEnum.ERROR
                "PENDING" -> AttachmentStateEnum.PENDING
                else -> AttachmentStateEnum.READY
            }
            attachment.url?.let { attachmentsHistory[it] = state }
        }
    }

    /** Sends the messages the client wrote: each is stored, shown and sent over the socket. */
    fun onUserInput(messages: List<UpcomingUserMessage>) {
        messages.forEach { message ->
            val phrase = UserPhrase(
                id = UUID.randomUUID().toString(),
                phraseText = message.text,
                quote = message.quote,
                timeStamp = System.currentTimeMillis(),
                files = message.fileDescription?.let { listOf(it) },
                sentState = MessageStatus.SENDING,
            )
            database.putChatItem(phrase)
            fragment?.get()?.addChatItem(phrase)
            ChatControllerWebsocketTransportProvider()?.sendMessage(phrase)
        }
    }

    fun forceResend(userPhrase: UserPhrase) {
        userPhrase.sentState = MessageStatus.SENDING
        messenger.removeUserMessageFromQueue(userPhrase)
        ChatControllerWebsocketTransportProvider()?.sendMessage(userPhrase)
    }

    fun removeUserPhraseFromDatabaseAsync(userPhrase: UserPhrase) {
        scope.launch(Dispatchers.IO) {
            messenger.removeUserMessageFromQueue(userPhrase)
            val rest = database.getChatItems(0, -1).filterNot { it is UserPhrase && it.id == userPhrase.id }
            database.cleanDatabase()
            database.putChatItems(rest)
        }
    }

    /** Tells the server these operator messages were read. */
    fun markMessagesAsRead(messages: List<OperatorReadableMessage>) {
        (LocatorContext.locator.resolveInstanceOrNull(ReadMessagesController::class)?.instance as? ReadMessagesController)
            ?.markMessagesAsRead(messages.mapNotNull { it.id })
    }

    /** Shows the new delivery state of an outgoing message. */
    fun sentStatus(status: Status) {
        fragment?.get()?.setMessageState(status.correlationId, status.messageId, status.status)
    }

    fun onUserTyping(text: String) {
        OnUserTypingWebsocketLookup()?.sendUserTyping(text)
    }

    fun onResolveThreadClick(approveResolve: Boolean) {
        OnResolveThreadWebsocketLookup()?.sendResolveThread(approveResolve)
        removeResolveRequest()
    }

    fun removeResolveRequest() {
        val chatFragment = fragment?.get() ?: return
        val index = chatFragment.elements.indexOfFirst {
            it is SimpleSystemMessage && it.type == ChatItemType.REQUEST_CLOSE_THREAD.name
        }
        if (index >= 0) chatFragment.chatAdapter?.removeItem(index)
    }

    fun onRatingClick(survey: Survey, rating: Int) {
        val question = survey.questions?.firstOrNull()
        question?.rate = rating
        activeSurvey = survey
        OnRatingClickWebsocketLookup()?.sendRatingDone(survey.sendingId, question?.id, rating)
        setSurveyStateSent(survey)
    }

    fun setSurveyStateSent(survey: Survey) {
        survey.sentState = MessageStatus.SENT
        database.putChatItem(survey)
        fragment?.get()?.addChatItem(survey)
    }

    fun resetActiveSurvey() {
        activeSurvey = null
    }

    /** Surveys not answered in time are not shown again. */
    fun markNotSentSurveyAsNotDisplayable() {
        scope.launch(Dispatchers.IO) {
            database.getChatItems(0, -1).filterIsInstance<Survey>().filter { !it.isCompleted }.forEach {
                it.isDisplayMessage = false
                database.putChatItem(it)
            }
        }
    }

    /** The input is blocked while the last item asks for it. */
    fun blockInputIfListContainsBlocker(list: List<ChatItem>?) {
        val blocked = (list?.lastOrNull() as? Blocking)?.blockInput == true
        fragment?.get()?.updateInputEnable(InputFieldEnableModel(!blocked, !blocked))
    }

    fun handleQuickReplies(chatItems: List<ChatItem>) {
        val last = chatItems.lastOrNull { it is QuickReplyItem || it is ChatPhrase } as? QuickReplyItem
        val chatFragment = fragment?.get() ?: return
        if (last != null && last.items.isNotEmpty()) chatFragment.showQuickReplies(last) else chatFragment.hideQuickReplies()
    }

    fun handleInputAvailability(chatItems: List<ChatItem>) = blockInputIfListContainsBlocker(chatItems)

    fun setInputDisabled(disabled: Boolean) {
        inputDisabled = disabled
    }

    fun isInputDisabled(): Boolean = inputDisabled

    fun refreshUserInputState() {
        val model = InputFieldEnableModel(!inputDisabled && isChatWorking, !inputDisabled && isChatWorking)
        enableModel = model
        fragment?.get()?.updateInputEnable(model)
    }

    fun checkIsInputEnabled() = refreshUserInputState()

    /** Text the client left in the input when the chat screen closed. */
    var inputDraft: String? = null

    /** Puts the client's unsent text back in the input, once. */
    fun checkPrefillMessage() {
        val draft = inputDraft?.takeIf { it.isNotBlank() } ?: return
        val chatFragment = fragment?.get() ?: return
        inputDraft = null
        chatFragment.runOnUiThread(edna.chatcenter.ui.visual.fragments.PrefillMessageAction(draft))
    }

    fun hideLoaderAfterChatEnterFlow() {
        scope.launch(Dispatchers.Main) { fragment?.get()?.hideProgressBar() }
    }

    /** With no chat screen and no need to keep it, the socket is closed. */
    fun checkForSocketClose() {
        val keepAlive = CheckForSocketCloseChannelSettingsLookup()?.keepSocketActive
            ?: CheckForSocketCloseChatConfigLookup()?.keepWebSocketActive ?: false
        if (!isViewStarted && !keepAlive) CheckForSocketCloseWebsocketTransportLookup()?.closeWebSocket()
    }

    /** The welcome screen shows while no message of the client or operator is there. */
    fun isNeedToShowWelcome(): Boolean = fragment?.get()?.elements?.none { it is ChatPhrase } ?: true

    fun getItemPositionByUuid(list: List<ChatItem>?, uuid: String): Int =
        list?.indexOfFirst { it is ChatPhrase && it.id == uuid } ?: -1

    /** The operator avatar shows only on the last message of a run from the same operator. */
    fun setLastAvatars(chatItems: List<ChatItem>): List<ChatItem> {
        chatItems.forEachIndexed { index, item ->
            if (item is ConsultPhrase) {
                val next = chatItems.getOrNull(index + 1)
                item.isAvatarVisibleByMessagesOrder = next !is ConsultPhrase || next.consultName != item.consultName
            }
        }
        return chatItems
    }

    /** Drops files whose local copy is gone; tells [callback] the ids of the items that lost one. */
    fun removeCorruptedFiles(chatItems: List<ChatItem>, callback: (List<String>) -> Unit) {
        val ids = chatItems.filterIsInstance<ChatPhrase>().filter { phrase ->
            phrase.files.orEmpty().any { fd -> fd?.fileUri?.scheme == "file" && fd.fileUri?.path?.let { !File(it).exists() } == true }
        }.mapNotNull { it.id }
        callback(ids)
    }

    /** Works out the durations of the voice messages among [chatItems], then calls [callback]. */
    fun setFormattedDurations(chatItems: List<ChatItem>, mediaMetadataRetriever: MediaMetadataRetriever?, callback: () -> Unit) {
        val files = chatItems.filterIsInstance<ChatPhrase>().flatMap { it.files.orEmpty() }.filterNotNull()
        setFormattedDurations(files.toTypedArray(), mediaMetadataRetriever, callback)
    }

    fun setFormattedDurations(files: Array<FileDescription>, mediaMetadataRetriever: MediaMetadataRetriever? = null, callback: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            files.filter { fileUtils.isVoiceMessage(it) }.forEach { fd ->
                val key = fd.fileUri?.toString() ?: fd.downloadPath ?: return@forEach
                if (key in formattedDurations) return@forEach
                runCatching {
                    val retriever = mediaMetadataRetriever ?: MediaMetadataRetriever()
                    fd.fileUri?.let { retriever.setDataSource(appContext, it) } ?: retriever.setDataSource(fd.downloadPath, emptyMap())
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                }.getOrNull()?.let { formattedDurations[key] = it.formatAsDuration() }
            }
            withContext(Dispatchers.Main) { callback() }
        }
    }

    fun getFormattedDuration(fd: FileDescription?): String =
        fd?.let { formattedDurations[it.fileUri?.toString() ?: it.downloadPath] } ?: 0.formatAsDuration()

    /** Only the formats the server takes can be recorded. */
    fun isFileExtensionAllowed(config: RecorderConfig?): Boolean = config?.extension in ALLOWED_VOICE_EXTENSIONS

    fun onFilePick() {
        fragment?.get()?.setupStartSecondLevelScreen()
    }

    fun grantPersistentAccessToUri(uri: Uri, takeFlags: Int) {
        runCatching { appContext.contentResolver.takePersistableUriPermission(uri, takeFlags and Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            .onFailure { LoggerEdna.warning("No persistent access to $uri: ${it.message}") }
    }

    /** Downloads the preview of an image the client or operator sent. */
    fun onFileDownloadRequest(fd: FileDescription?) {
        fd ?: return
        scope.launch(Dispatchers.IO) { preparePreviewImageOf(fd) }
    }

    /** Downloads the previews of the images in [chatItems]. */
    suspend fun prepareHistoryImagesPreviews(chatItems: List<ChatItem>?) {
        chatItems.orEmpty().filterIsInstance<ChatPhrase>().flatMap { it.files.orEmpty() }.filterNotNull()
            .filter { fileUtils.isImage(it) && it.imagePreviewUri == null && it.fileUri == null }
            .forEach { preparePreviewImageOf(it) }
    }

    private suspend fun preparePreviewImageOf(fd: FileDescription) {
        val url = fileUtils.toSmallImageUrl(fd.downloadPath) ?: return
        val name = fileUtils.generatePreviewFileName(fd) ?: return
        runCatching { awaitFileDownload(this, lazy(AuthHeadersLookup), url, name) }
            .onSuccess { fd.imagePreviewUri = Uri.fromFile(it); database.updateFileDescription(fd) }
            .onFailure { LoggerEdna.warning("Preview of ${fd.incomingName} not loaded: ${it.message}") }
    }

    /** Downloads [url] with the client's auth headers into the chat's download dir as [fileName]. */
    suspend fun awaitFileDownload(
        @Suppress("UNUSED_PARAMETER") controller: ChatController,
        authHeadersProvider: Lazy<AuthHeadersProvider>,
        url: String,
        fileName: String,
    ): File = withContext(Dispatchers.IO) {
        val request = authHeadersProvider.value.getRequestWithHeaders(Request.Builder().url(url).build())
        val target = File(edna.chatcenter.core.utils.FileDownloader.getDownloadDir(appContext), fileName)
        OkHttpClient().newCall(request).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code}" }
            target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
        }
        target
    }

    private inline fun <reified T : Any> resolve(): T = LocatorContext.locator.resolveInstance(T::class).instance as T

    private fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private companion object {
        val ALLOWED_VOICE_EXTENSIONS = setOf("m4a", "mp4", "ogg", "aac")
    }
}
