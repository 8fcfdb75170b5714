// Stand-in for the missing part of the edna chat center SDK: the chat screen. It shows the message
// list, the input bar with its quote panel and the empty, welcome and error states, and hands what
// the client does to the ChatController. Most of its steps are the chat's own actions in this
// package, run on the screen's binding.
package edna.chatcenter.ui.visual.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.audio.audioConverter.AudioConverter
import edna.chatcenter.core.audio.audioConverter.IConvertCallback
import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.media.FileDescriptionMediaPlayer
import edna.chatcenter.core.models.CampaignMessage
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.ClientNotificationDisplayType
import edna.chatcenter.core.models.ConsultInfo
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.InputFieldEnableModel
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.QuickReplyItem
import edna.chatcenter.core.models.Quote
import edna.chatcenter.core.models.ScheduleInfo
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.UpcomingUserMessage
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.EdnaPermissionChecker
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.adapters.ChatAdapter
import edna.chatcenter.ui.visual.controllers.ChatController
import edna.chatcenter.ui.visual.styles.permissions.PermissionDescriptionType
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.Balloon
import edna.chatcenter.ui.visual.utils.SurveyChatItemTimersManager
import edna.chatcenter.ui.visual.utils.gone
import edna.chatcenter.ui.visual.utils.visible
import edna.chatcenter.ui.visual.views.popup_menu.MessagePopupMenuView
import edna.chatcenter.ui.visual.views.recordview.VoiceRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

class ChatFragment : BaseFragment(), IConvertCallback {
    val chatController: ChatController by lazy {
        ChatControllerProvider() ?: ChatController().also { controller ->
            LocatorContext.locator.addService(edna.chatcenter.core.serviceLocator.core.toService { controller })
        }
    }
    val chatUpdateProcessor: ChatUpdateProcessor by lazy {
        LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
    }
    val permissionChecker: EdnaPermissionChecker by lazy(EdnaPermissionCheckerProvider)

    var binding: EccFragmentChatBinding? = null
        private set
    var chatAdapter: ChatAdapter? = null
        private set
    var mLayoutManager: LinearLayoutManager? = null
        private set

    /** The rows shown, in time order. */
    @get:JvmName("elementsList")
    val elements: List<ChatItem>
        get() = chatAdapter?.list ?: emptyList()

    fun getElements(): List<ChatItem> = elements

    val inputTextObservable = MutableStateFlow("")
    var fileDescription: FileDescription? = null
    var mQuote: Quote? = null
    var campaignMessage: CampaignMessage? = null
    var mAttachedImages: List<Uri>? = null
    var quoteLayoutHolder: QuoteLayoutHolder? = null
        private set
    var fdMediaPlayer: FileDescriptionMediaPlayer? = null
        private set
    var recorder: VoiceRecorder? = null
        private set
    val audioConverter = AudioConverter()
    val fileNameDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
    var mediaMetadataRetriever: MediaMetadataRetriever? = null
        private set
    internal var messagePopupMenu: MessagePopupMenuView? = null
    internal var surveyChatItemTimersManager: SurveyChatItemTimersManager? = null
        private set

    var isStarted: Boolean = false
        private set
    var isStartSecondLevelScreen: Boolean = false
        private set
    var isChatTitleLocked: Boolean = true
        private set
    var isUserAtBottom: Boolean = true
    var isSendBlocked: Boolean = false
    var lastSubtitleText: String? = null

    val isErrorViewNotVisible: Boolean
        get() = binding?.chatErrorLayout?.errorLayout?.visibility != View.VISIBLE

    private val adapterCallback = AdapterCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        weakInstance = WeakReference(this)
        instances.add(WeakReference(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = EccFragmentChatBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val context = requireContext()
        mediaMetadataRetriever = MediaMetadataRetriever()
        fdMediaPlayer = FileDescriptionMediaPlayer(context)
        recorder = VoiceRecorder(context.cacheDir)
        surveyChatItemTimersManager = SurveyChatItemTimersManager(Dispatchers.Main)
        val adapter = ChatAdapter(adapterCallback)
        chatAdapter = adapter
        mLayoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.chatItemsRecycler.layoutManager = mLayoutManager
        binding.chatItemsRecycler.adapter = adapter
        adapter.registerAdapterDataObserver(ChatFragmentAdapterObserver(binding, this))
        binding.chatItemsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = mLayoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
                DyScrollChangeListener(this@ChatFragment)(dy, last, last >= elements.lastIndex, dy < 0)
            }
        })
        binding.inputEditView.addTextChangedListener(ChatInputWatcher(binding, this))
        binding.sendMessage.setOnClickListener { onSendClick() }
        binding.chatBackButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.swipeRefresh.setOnRefreshListener { loadEarlierHistory() }
        binding.chatErrorLayout.retryButton.setOnClickListener {
            hideErrorView()
            chatController.loadHistory()
        }
        listOf(
            binding.chatErrorLayout.errorLayout, binding.welcome, binding.quoteLayout, binding.consultTyping,
            binding.quickReplies, binding.scrollDownButtonContainer, binding.searchBar, binding.flEmpty,
        ).forEach { it.gone() }
        quoteLayoutHolder = QuoteLayoutHolder().also { it.bindViews() }
        CheckBackButtonVisibilityAction(binding)
        if (!requireContext().getFlows().chatFlow.navigationBar.isVisible) {
            listOf(binding.chatBackButton, binding.chatTitle, binding.chatSubtitle).forEach { it.gone() }
        }
        ShowBottomBar(binding)
        switchSendButtons(true)
        showProgressBar()
        coroutineScope.launch(Dispatchers.Main) { collectSurveyChatItemsToHide(this@ChatFragment) }
        chatController.bindFragment(this)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        isStartSecondLevelScreen = false
    }

    override fun onResume() {
        super.onResume()
        afterResume = true
    }

    override fun onStop() {
        isStarted = false
        super.onStop()
    }

    override fun onDestroyView() {
        chatController.inputDraft = inputTextObservable.value
        chatController.unbindFragment(this)
        messagePopupMenu?.dismissSafe()
        fdMediaPlayer?.reset()
        mediaMetadataRetriever?.release()
        surveyChatItemTimersManager?.release()
        binding = null
        chatAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        instances.removeAll { it.get() == null || it.get() === this }
        super.onDestroy()
    }

    /** True when the screen may close: an open quote or popup is closed first. */
    fun onBackPressed(): Boolean {
        messagePopupMenu?.let {
            it.dismissSafe()
            return false
        }
        if (mQuote != null || fileDescription != null) {
            quoteLayoutHolder?.clear()
            return false
        }
        return true
    }

    /** Runs [action] on the screen's binding on the main thread, if the view is there. */
    fun runOnUiThread(action: (EccFragmentChatBinding) -> Unit) {
        val current = binding ?: return
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            action(current)
        } else {
            view?.post { binding?.let(action) }
        }
    }

    fun addChatItem(chatItem: ChatItem) = addChatItems(listOf(chatItem))

    fun addChatItems(chatItems: List<ChatItem>, isFromHistory: Boolean = false) {
        if (chatItems.isNotEmpty()) hideWelcome()
        runOnUiThread(AddItemsToChatBindingAction(chatItems, this, !isFromHistory, null))
        if (!isFromHistory) chatItems.filterIsInstance<ConsultPhrase>().filter { !it.read }.let { unread ->
            if (unread.isNotEmpty() && isStarted) chatController.markMessagesAsRead(unread)
        }
    }

    fun scrollToPosition(itemPosition: Int, smooth: Boolean) {
        runOnUiThread(ScrollToPositionUiUpdate(itemPosition, this, smooth))
    }

    fun scrollToElementByIndex(index: Int) = scrollToPosition(index, false)

    fun onScrolledToBottom() {
        isUserAtBottom = true
        binding?.scrollDownButtonContainer?.gone()
    }

    fun onDyScrollChange(dy: Int, position: Int, isAtBottom: Boolean, isScrollingUp: Boolean) {
        isUserAtBottom = isAtBottom
        if (isAtBottom) binding?.scrollDownButtonContainer?.gone() else if (isScrollingUp || dy != 0) binding?.scrollDownButtonContainer?.visible()
    }

    /** Marks the visible operator messages read. */
    fun checkItemsVisibility(firstVisible: Int, lastVisible: Int) {
        val visible = elements.subList(firstVisible.coerceAtLeast(0), (lastVisible + 1).coerceAtMost(elements.size))
        val unread = visible.filterIsInstance<ConsultPhrase>().filter { !it.read }
        if (unread.isNotEmpty()) {
            unread.forEach { it.read = true }
            chatController.markMessagesAsRead(unread)
        }
    }

    fun checkScrollButtonsVisibility() {
        if (isLastMessageVisible()) binding?.scrollDownButtonContainer?.gone()
    }

    fun recalculateScrollUiNow() {
        coroutineScope.launch(Dispatchers.Main) { CheckItemsVisibilityAction(this@ChatFragment)() }
    }

    fun isLastMessageVisible(): Boolean =
        elements.isEmpty() || (mLayoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION) >= elements.lastIndex

    fun getLastVisibleItemPosition(): Int? = mLayoutManager?.findLastVisibleItemPosition()

    fun showWelcomeScreen(show: Boolean) {
        runOnUiThread { binding ->
            binding.welcome.visibility = if (show && isErrorViewNotVisible) View.VISIBLE else View.GONE
        }
    }

    private fun hideWelcome() = runOnUiThread { it.welcome.gone() }

    fun showProgressBar() = runOnUiThread { it.progressBar.visible() }

    fun hideProgressBar() = runOnUiThread {
        it.progressBar.gone()
        HideSwipeToRefreshLoaderAction(it)
    }

    fun showErrorView(message: String?) = runOnUiThread {
        it.progressBar.gone()
        it.chatErrorLayout.errorText.text = message
        it.chatErrorLayout.errorLayout.visible()
        it.welcome.gone()
    }

    fun hideErrorView() = runOnUiThread { it.chatErrorLayout.errorLayout.gone() }

    fun updateInputEnable(enableModel: InputFieldEnableModel?) {
        runOnUiThread(UpdateInputEnableAction(enableModel, this))
    }

    /** Shows the schedule's text while the chat does not take messages. */
    fun updateChatAvailabilityMessage(enableModel: InputFieldEnableModel, isInputDisabled: Boolean) {
        runOnUiThread { binding ->
            binding.inputEditView.hint = if (!enableModel.isEnabledInputField || isInputDisabled) {
                chatController.currentScheduleInfo?.notification ?: getString(edna.chatcenter.ui.R.string.ecc_chat_available_readonly_text)
            } else {
                getString(edna.chatcenter.ui.R.string.ecc_input_placeholder)
            }
        }
    }

    fun switchSendButtons(isInputEmpty: Boolean?) {
        runOnUiThread(SwitchSendButtonsAction(isInputEmpty, this))
    }

    fun showVoiceBtn() = runOnUiThread {
        it.recordButton.visible()
        it.sendMessage.gone()
    }

    fun showSendBtn() = runOnUiThread {
        it.recordButton.gone()
        it.sendMessage.visible()
    }

    fun hasAttachments(): Boolean = fileDescription != null || !mAttachedImages.isNullOrEmpty()

    /** Shows the new state of the client's message with [correlationId] (or server [messageId]). */
    fun setMessageState(correlationId: String?, messageId: String?, state: MessageStatus?) {
        val adapter = chatAdapter ?: return
        val index = adapter.list.indexOfFirst {
            it is UserPhrase && (it.id == correlationId || (messageId != null && it.backendMessageId == messageId))
        }
        if (index < 0 || state == null) return
        (adapter.list[index] as UserPhrase).sentState = state
        runOnUiThread { adapter.updateItem(index) }
    }

    fun sendMessage(messages: List<UpcomingUserMessage>) {
        if (isSendBlocked) return
        chatController.onUserInput(messages)
        binding?.inputEditView?.setText("")
        quoteLayoutHolder?.clear()
        scrollToPosition(elements.lastIndex, false)
    }

    private fun onSendClick() {
        val text = inputTextObservable.value.trim()
        if (text.isEmpty() && !hasAttachments()) return
        sendMessage(listOf(UpcomingUserMessage(fileDescription, campaignMessage, mQuote, text, false)))
    }

    private fun loadEarlierHistory() {
        runOnUiThread(ShowSwipeToRefreshLoader)
        chatController.loadHistory(elements.firstOrNull()?.timeStamp, false, callback = null)
    }

    fun updateProgress(fileDescription: FileDescription?) {
        fileDescription ?: return
        val index = elements.indexOfFirst { item -> item is ChatPhrase && item.files.orEmpty().any { it == fileDescription } }
        if (index >= 0) runOnUiThread { chatAdapter?.updateItem(index) }
    }

    fun onSentFileError(files: List<FileDescription>) {
        context?.let { Balloon.show(it, getString(edna.chatcenter.ui.R.string.ecc_attachments_failed_to_open_file)) }
        files.forEach(::updateProgress)
    }

    fun showQuickReplies(quickReplyItem: QuickReplyItem) = runOnUiThread { binding ->
        binding.quickReplies.removeAllViews()
        quickReplyItem.items.forEach { reply ->
            binding.quickReplies.addView(android.widget.Button(binding.root.context).apply {
                text = reply.text
                setOnClickListener { sendMessage(listOf(UpcomingUserMessage(null, null, null, reply.text, false))) }
            })
        }
        binding.quickReplies.visible()
    }

    fun hideQuickReplies() = runOnUiThread { it.quickReplies.gone() }

    fun setTextToChatSubtitle(text: String) = runOnUiThread { it.chatSubtitle.text = text }

    fun setStateConsultConnected(info: ConsultInfo) = runOnUiThread { binding ->
        binding.chatTitle.text = info.name.orEmpty()
        info.organizationUnit?.let { binding.chatSubtitle.text = it }
    }

    fun setClientNotificationDisplayType(type: ClientNotificationDisplayType) {
        LoggerEdna.info("Client notification display type: $type")
    }

    fun removeSchedule(checkSchedule: Boolean) {
        val index = elements.indexOfFirst { it is ScheduleInfo }
        if (index >= 0) runOnUiThread { chatAdapter?.removeItem(index) }
        if (checkSchedule) chatController.refreshUserInputState()
    }

    /** Removes the survey sent as [sendingId]; true when one was shown. */
    fun removeSurvey(sendingId: Long): Boolean? {
        val index = elements.indexOfFirst { it is Survey && it.sendingId == sendingId }
        if (index < 0) return false
        chatAdapter?.removeItem(index)
        return true
    }

    fun removeAllSurveyButtons() {
        while (true) {
            val index = elements.indexOfFirst { it is SurveyButtons }
            if (index < 0) break
            chatAdapter?.removeItem(index)
        }
    }

    fun unlockChatTitle() {
        isChatTitleLocked = false
    }

    /** Clears the message chosen for a quote. */
    fun unChooseItem() {
        chatAdapter?.removeHighlight()
    }

    /** Scrolls to the quoted message and highlights it for a moment. */
    fun highlightMessage(quote: Quote) {
        val index = elements.indexOfFirst { it is ChatPhrase && it.id == quote.uuid }
        if (index < 0) return
        chatAdapter?.highlight(quote.uuid)
        val first = mLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val last = mLayoutManager?.findLastVisibleItemPosition() ?: 0
        coroutineScope.launch(Dispatchers.Main) { highlightMessageAfterDelay(first..last, index) }
    }

    fun isPreviewPlaying(): Boolean {
        val player = fdMediaPlayer ?: return false
        return player.fileDescription != null && player.fileDescription == fileDescription
    }

    fun setupStartSecondLevelScreen() {
        isStartSecondLevelScreen = true
    }

    /** A recorded voice message goes to the quote panel to be sent. */
    fun addVoiceMessagePreview(file: File) {
        val fd = FileDescription(null, Uri.fromFile(file), file.length(), System.currentTimeMillis()).apply {
            incomingName = file.name
            mimeType = "audio/mp4"
        }
        coroutineScope.launch(Dispatchers.Main) { AddVoiceMessagePreviewAction(this@ChatFragment, fd)(this) }
    }

    @JvmName("attachFileDescription")
    fun setFileDescription(fd: FileDescription) {
        fileDescription = fd
    }

    override fun onSuccess(convertedFile: File) = addVoiceMessagePreview(convertedFile)

    override fun onFailure(error: Exception) {
        LoggerEdna.error("Voice message not converted", error)
    }

    fun initRecordButtonState() {
        coroutineScope.launch(Dispatchers.Main) { RecordButtonStateUpdater(binding?.recordButton, this@ChatFragment)(this) }
    }

    fun showSafelyPermissionDescriptionDialog(type: PermissionDescriptionType, requestCode: Int) {
        LoggerEdna.info("Permission description for $type")
        startRecordAudioPermissionActivity(requestCode)
    }

    @Suppress("DEPRECATION")
    fun startRecordAudioPermissionActivity(requestCode: Int) {
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)
    }

    /** Images picked from the storage need the storage permission before Android 13. */
    @Suppress("DEPRECATION")
    fun requestReadExternalStoragePermissionIfNeed() {
        val context = context ?: return
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), STORAGE_REQUEST_CODE)
        }
    }

    @Suppress("DEPRECATION")
    fun checkPushNotificationsPermissions() {
        val context = context ?: return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), PUSH_REQUEST_CODE)
        }
    }

    fun onInputChanged(text: String) = chatController.onUserTyping(text)

    /** A picked file goes to the quote panel to be sent. */
    fun onFileResult(uri: Uri) {
        val context = context ?: return
        val fd = FileDescription(null, uri, 0L, System.currentTimeMillis()).apply {
            incomingName = fileUtils.getFileNameFromMediaStore(context, uri)
        }
        setFileDescription(fd)
        quoteLayoutHolder?.setContent(null, fd.incomingName, fd, true)
    }

    fun showBalloon(messageRes: Int) {
        context?.let { Balloon.show(it, getString(messageRes)) }
    }

    fun showConsultTypingMessage() = runOnUiThread { it.consultTyping.visible() }

    fun hideConsultTypingMessage() = runOnUiThread { it.consultTyping.gone() }

    /** The quote panel above the input: a quoted message, a picked file or a voice message. */
    inner class QuoteLayoutHolder {
        var formattedDuration: String = ""
        var ignorePlayerUpdates: Boolean = false

        fun bindViews() = runOnUiThread(QuoteViewsBinder(this, this@ChatFragment))

        fun applyThemes() = runOnUiThread(QuoteThemeApplier(this@ChatFragment))

        fun setVisible(visible: Boolean) = runOnUiThread { it.quoteLayout.visibility = if (visible) View.VISIBLE else View.GONE }

        fun setQuotePast(isFromFilePicker: Boolean) = runOnUiThread(QuoteSetQuotePastLambda(isFromFilePicker))

        fun setContent(header: String?, text: String?, fileDescription: FileDescription?, isFromFilePicker: Boolean) =
            runOnUiThread(QuoteSetContentLambda(this, isFromFilePicker, header, text, fileDescription, this@ChatFragment))

        fun setVoice() = runOnUiThread(QuoteSetVoiceLambda(this, this@ChatFragment))

        fun clear() = runOnUiThread(QuoteClearAction(this, this@ChatFragment))

        fun resetProgress() = runOnUiThread(QuoteProgressResetter(this, this@ChatFragment))

        fun getFormattedDuration(fd: FileDescription?): String = chatController.getFormattedDuration(fd)

        fun init(duration: Int, position: Int, isPlaying: Boolean) = runOnUiThread { binding ->
            binding.quoteSlider.valueTo = duration.coerceAtLeast(1).toFloat()
            QuoteUpdateProgressLambda(position)(binding)
            QuoteUpdateIsPlayingLambda(isPlaying, this@ChatFragment)(binding)
        }

        fun updateProgress(position: Int) = runOnUiThread(QuoteUpdateProgressLambda(position))

        fun updateIsPlaying(isPlaying: Boolean) = runOnUiThread(QuoteUpdateIsPlayingLambda(isPlaying, this@ChatFragment))
    }

    /** What the rows of the list ask for. */
    inner class AdapterCallback : ChatAdapter.Callback {
        override fun onResolveThreadClick(approveResolve: Boolean) = chatController.onResolveThreadClick(approveResolve)

        override fun onButtonsSurveyClick(survey: SurveyButtons, value: Int) {
            survey.isCompleted = true
            sendMessage(listOf(UpcomingUserMessage(null, null, null, value.toString(), false)))
        }

        override fun onRatingClick(survey: Survey, rating: Int) = chatController.onRatingClick(survey, rating)

        override fun onImageClick(chatPhrase: ChatPhrase?) = runOnUiThread(ImageClickAction(chatPhrase, this, this@ChatFragment))

        override fun onUserPhraseClick(userPhrase: UserPhrase, position: Int, view: View) =
            runOnUiThread(UserPhraseClickAction(userPhrase, view, this@ChatFragment, position, this))

        /** A campaign message (an offer) opens even without a local file. */
        fun isOffer(chatPhrase: ChatPhrase): Boolean = chatPhrase.quote == null && campaignMessage?.text == chatPhrase.phraseText

        fun isPreviewFileNotExist(chatPhrase: ChatPhrase): Boolean {
            val fd = fileUtils.getImageFile(chatPhrase.files) ?: return true
            val uri = fd.imagePreviewUri ?: fd.fileUri ?: return fd.downloadPath == null
            return uri.scheme == "file" && uri.path?.let { !File(it).exists() } == true
        }

        fun openConsultPhraseImage(consultPhrase: ConsultPhrase) {
            val activity = activity ?: return
            edna.chatcenter.ui.visual.activities.ImagesActivity.getStartIntent(activity, fileUtils.getImageFile(consultPhrase.files))
                ?.let(activity::startActivity)
            setupStartSecondLevelScreen()
        }
    }

    companion object {
        private const val STORAGE_REQUEST_CODE = 203
        private const val PUSH_REQUEST_CODE = 205
        private const val ARG_MODE = "edna_chat_mode"

        /** The screen last created. */
        var weakInstance: WeakReference<ChatFragment> = WeakReference(null)

        /** Every chat screen alive. */
        val instances: MutableList<WeakReference<ChatFragment>> = java.util.concurrent.CopyOnWriteArrayList()

        /** Set on resume, cleared once the list has scrolled after it. */
        var afterResume: Boolean = false

        /** A chat screen; [mode] 1 means it was opened from a push. */
        fun newInstance(mode: Int): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MODE, mode) }
        }
    }
}
