/*
 * Hosts the chat's message input panel and turns the panel view model's LiveData into view
 * changes. The view model's state, message text, typing, keyboard and send flags each arrive
 * through observers tied to the view lifecycle; state changes drive which containers are visible,
 * whether reply or edit details are shown, and which inline action buttons appear. User input
 * flows back the other way: text edits, editor actions, action button clicks and keyboard
 * open/close events are forwarded to the view model. The view binding exists only between
 * onCreateView and onDestroyView, and every helper reads it as nullable, so calls outside that
 * window do nothing.
 */
package ru.lorrevio.client.v3.ui.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mamba.lite.R
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus
import ru.lorrevio.client.ui.fragment.chat.Stickers
import ru.lorrevio.client.v2.view.hide
import ru.lorrevio.client.v2.view.makeInvisible
import ru.lorrevio.client.v2.view.show
import ru.lorrevio.client.v3.mvp.chat.model.ChatMessagePanelViewModel
import ru.lorrevio.client.v3.mvp.chat.model.IChatMessagePanelViewModel
import ru.lorrevio.client.v3.ui.chat.adapter.holder.ChatMessageResourceProvider
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.verification.KeyboardTriggerBehavior
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.lorrevio.client.databinding.ChatMessagePanelBinding
import ru.lorrevio.client.util.MambaUiUtils
import unnamed.Logger
import androidx.lifecycle.Observer
import ru.lorrevio.client.v3.ui.sharing.SharedContactResources

internal class ChatMessagePanelFragment : MvpFragment() {

    companion object {

        /**
         * Upper bound on action buttons shown inline in the collapsed layout; when more actions
         * are available, only the last four are shown and the more button appears.
         */
        private const val MAX_INLINE_ACTIONS = 4
    }

    /**
     * Resolved on first access through the viewModel getter, so the view model is not looked up
     * until a lifecycle callback or listener needs it.
     */
    private val viewModelLazy = lazy { extractViewModel(ChatMessagePanelViewModel::class.java, false) }
    /**
     * Maps keyboard visibility reported by KeyboardTriggerBehavior to a focus flag for the view
     * model; any status other than OPEN or CLOSED is ignored.
     */
    private val keyboardStatusObserver = object : Observer<KeyboardTriggerBehavior.Status> {
        override fun onChanged(status: KeyboardTriggerBehavior.Status) {
            when (status) {
                KeyboardTriggerBehavior.Status.OPEN -> applyInputFocus(true)
                KeyboardTriggerBehavior.Status.CLOSED -> applyInputFocus(false)
                else -> Unit
            }
        }
    }

    /**
     * Non-null only while the view exists; cleared in onDestroyView so that late callbacks fall
     * through the null checks in every helper.
     */
    private var binding: ChatMessagePanelBinding? = null
    private var keyboardBehavior: KeyboardTriggerBehavior? = null
    /**
     * Filled in bindListeners with one entry per action type that has a button; stays empty before
     * that, so show and hide calls made earlier change nothing.
     */
    private var actionButtons: Map<IChatMessagePanelViewModel.ActionType, ImageView?> = emptyMap()

    /**
     * Pushes every user edit to the view model and adjusts line count and ellipsizing as the text
     * changes. It is detached while showMessageChange writes text, so text that came from the view
     * model is not sent back to it.
     */
    private val messageWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewModel.setInputText(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateEllipsize()
        }
    }

    private val viewModel: IChatMessagePanelViewModel
        get() = viewModelLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Returns without creating the keyboard watcher if the fragment is not attached to an
        // activity.
        val activity = this.activity ?: return
        val keyboardBehavior = KeyboardTriggerBehavior(activity)
        // Observing with viewLifecycleOwner stops keyboard events once the view is destroyed, so
        // applyInputFocus never runs against a view that no longer exists.
        keyboardBehavior.observe(viewLifecycleOwner, keyboardStatusObserver)
        this.keyboardBehavior = keyboardBehavior
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChatMessagePanelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun onBindPresenter() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the listeners, but LiveData only delivers once the view
        // lifecycle is started, which is after bindListeners has filled actionButtons.
        observeViewModel()
        bindListeners()
    }

    /**
     * Show provided panel [state]
     * Note: This method changes visibility of elements on the panel.
     *       It's not update elements state (such as actions, etc.)
     *
     * @param state will be displayed
     */
    internal fun showPanelState(state: IChatMessagePanelViewModel.PanelState) {
        // Only container visibility is switched here; reply or edit details come from
        // showReplyState and showEditState, and the action buttons are set separately in
        // applyPanelState.
        Logger.debug(this, "Change state to $state")

        val binding = binding ?: return
        // Shown first so any state other than HIDDEN makes the panel visible again after an
        // earlier HIDDEN state.
        binding.mainContainer.show()
        when (state) {
            IChatMessagePanelViewModel.PanelState.ANSWER_MESSAGE -> {
                binding.rejectTextContainer.hide()
                binding.messageInputContainer.show()
                binding.editMessageContainer.show()
                binding.blockClickHandler.hide()
                showReplyState()
            }
            IChatMessagePanelViewModel.PanelState.EDIT_MESSAGE -> {
                binding.rejectTextContainer.hide()
                binding.messageInputContainer.show()
                binding.editMessageContainer.show()
                binding.blockClickHandler.hide()
                showEditState()
            }
            IChatMessagePanelViewModel.PanelState.BLOCKED_BY_MESSAGE -> {
                binding.rejectTextContainer.show()
                // In this state the blocking banner shows the view model's draft text in place of
                // a fixed string resource.
                binding.rejectText.text = viewModel.draftText
                binding.rejectTextIcon.hide()
                binding.messageInputContainer.hide()
                binding.editMessageContainer.hide()
                binding.blockClickHandler.hide()
                // Each blocking state clears input focus and closes the keyboard so that no typing
                // can continue behind the banner.
                resetFocus()
                hideKeyboard()
            }
            IChatMessagePanelViewModel.PanelState.BLOCKED_BY_CONTACT_REQUEST -> {
                binding.rejectTextContainer.show()
                binding.rejectText.setText(R.string.contact_request_badge_title_sent)
                binding.rejectTextIcon.show()
                binding.messageInputContainer.hide()
                binding.editMessageContainer.hide()
                binding.blockClickHandler.hide()
                resetFocus()
                hideKeyboard()
            }
            IChatMessagePanelViewModel.PanelState.BLOCKED_BY_NOTICE -> {
                binding.rejectTextContainer.hide()
                binding.messageInputContainer.show()
                binding.editMessageContainer.hide()
                // The input stays visible, but the click-handling overlay is shown on top of it;
                // tapping the overlay calls clearReply on the view model.
                binding.blockClickHandler.show()
                resetFocus()
                hideKeyboard()
            }
            IChatMessagePanelViewModel.PanelState.USER_BLOCKED -> {
                binding.rejectTextContainer.show()
                binding.rejectText.setText(R.string.reject_content_alien_profile_title)
                binding.rejectTextIcon.hide()
                binding.messageInputContainer.hide()
                binding.editMessageContainer.hide()
                binding.blockClickHandler.hide()
                resetFocus()
                hideKeyboard()
            }
            IChatMessagePanelViewModel.PanelState.HIDDEN -> {
                binding.mainContainer.hide()
            }
            else -> {
                // Any remaining state shows the plain input with no reply/edit strip, banner or
                // overlay; focus and keyboard are left unchanged.
                binding.rejectTextContainer.hide()
                binding.messageInputContainer.show()
                binding.editMessageContainer.hide()
                binding.blockClickHandler.hide()
            }
        }
    }

    private fun applyInputFocus(hasFocus: Boolean) {
        // Reports focus as derived from keyboard visibility rather than from the EditText's own
        // focus events.
        viewModel.onFocusChanged(hasFocus)
    }

    private fun requestInputFocus() {
        binding?.messageInput?.requestFocus()
    }

    private fun resetFocus() {
        binding?.let { binding ->
            binding.messageInput.clearFocus()
            // Focus moves to the main container so that clearing focus on the input does not
            // simply pass it to another field.
            binding.mainContainer.requestFocus()
        }
    }

    private fun hideKeyboard() {
        binding?.let { MambaUiUtils.hideKeyboard(this.context, it.messageInput.windowToken) }
    }

    private fun showKeyboard() {
        binding?.let { MambaUiUtils.showKeyboard(it.messageInput) }
    }

    /**
     * An empty input is kept to one ellipsized line; once text is present it may grow to three
     * lines with no ellipsis, e.g. typing the first character switches 1 line/END to 3 lines/null.
     */
    private fun updateEllipsize() {
        binding?.let { binding ->
            if (binding.messageInput.text.isNullOrEmpty()) {
                binding.messageInput.maxLines = 1
                binding.messageInput.ellipsize = TextUtils.TruncateAt.END
            } else {
                binding.messageInput.maxLines = 3
                binding.messageInput.ellipsize = null
            }
        }
    }

    /**
     * Update panel UI to show [MessageChange]
     *
     * @param messageChange
     */
    private fun showMessageChange(messageChange: IChatMessagePanelViewModel.MessageChange) {
        // Only changes marked isNew rewrite the input; other emissions are ignored, so text the
        // user is typing is not overwritten by the value it produced.
        binding?.let { binding ->
            if (messageChange.isNew) {
                binding.messageInput.removeTextChangedListener(messageWatcher)
                binding.messageInput.setText(messageChange.message)
                binding.messageInput.addTextChangedListener(messageWatcher)
                // The cursor is placed at the end of the new text, e.g. a 12-character message
                // leaves the selection at index 12.
                binding.messageInput.setSelection(messageChange.message.length)
                requestInputFocus()
                // Called directly because the TextWatcher was detached during setText and did not
                // run onTextChanged.
                updateEllipsize()
            }
        }
    }

    private fun setSendButtonVisible(isVisible: Boolean) {
        // A hidden send button is made invisible through makeInvisible, not through the hide
        // helper used elsewhere in this panel.
        binding?.let { binding ->
            if (isVisible) {
                binding.sendButton.show()
            } else {
                binding.sendButton.makeInvisible()
            }
        }
    }

    /**
     * Update panel UI to show [PanelState.EDIT_MESSAGE]
     */
    private fun showEditState() {
        binding?.let { binding ->
            binding.actionIcon.setImageResource(R.drawable.ic_pencil_colored)
            binding.title.setText(R.string.profile_material_edit_page_title)
            binding.editImage.hide()
            // In edit mode the primary action calls submitMessage, while reply mode wires the same
            // button to sendMessage.
            binding.primaryActionButton.setOnClickListener {
                viewModel.submitMessage()
            }
        }
    }

    /**
     * Update panel UI to show [PanelState.ANSWER_MESSAGE]
     */
    private fun showReplyState() {
        // With no reply info the method returns at once, so icon, title, preview and primary
        // action keep whatever was set before.
        val replyInfo = viewModel.replyMessageInfo ?: return

        val resourceProvider = ChatMessageResourceProvider.getInstance(requireContext())
        val sharedContactResources = SharedContactResources()

        binding?.let { binding ->
            binding.actionIcon.setImageResource(R.drawable.ic_reply)
            // Media replies are titled with a label for their type; any other type shows the
            // original message text as the title.
            binding.title.text = when (replyInfo.message.type) {
                MessageType.ATTACHED_PHOTO -> getString(R.string.chat_reply_message_type_photo)
                MessageType.STICKER -> getString(R.string.chat_reply_message_type_sticker)
                MessageType.GIFT -> getString(R.string.chat_reply_message_type_gift)
                MessageType.SHARED_CONTACT -> getString(R.string.chat_reply_message_type_shared_contact)
                else -> replyInfo.message.message
            }

            when (replyInfo.message.type) {
                MessageType.ATTACHED_PHOTO -> {
                    binding.editImage.show()
                    val photoId = replyInfo.photoId
                    // Only the attached photo whose id equals the reply's photoId is previewed; if
                    // the message has no photo list, the preview is hidden.
                    replyInfo.message.attachment?.photos?.let {
                        val photo = it.firstOrNull { photo ->
                            photo.id == photoId
                        }
                        photo?.let { photo ->
                            val isPhotoBlurred = isPhotoBlurred(replyInfo.message)
                            var glide = Glide.with(requireContext())
                                .load(photo.squarePhotoUrl)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .priority(Priority.IMMEDIATE)
                                .placeholder(resourceProvider.noPhotoDrawable)

                            // Blurring is added only for photos that isPhotoBlurred marks as
                            // restricted, and the placeholder is set before the transform in both
                            // cases.
                            if (isPhotoBlurred) {
                                glide = glide.transform(BlurTransformation(25, 3))
                            }
                            glide.into(binding.editImage)
                            // The overlay colour goes into the foreground only when the photo is
                            // blurred and is otherwise cleared, so an overlay from an earlier
                            // reply does not carry over.
                            binding.editImage.foreground = if (isPhotoBlurred) {
                                ColorDrawable(resourceProvider.photoOverlayColor)
                            } else {
                                null
                            }
                        }
                    } ?: binding.editImage.hide()
                }
                MessageType.STICKER -> {
                    binding.editImage.show()
                    replyInfo.message.attachment?.sticker?.let { stickerInfo ->
                        val sticker = Stickers.fromId(stickerInfo.id)
                        binding.editImage.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                sticker.drawableResId
                            )
                        )
                    } ?: binding.editImage.hide()
                }
                MessageType.GIFT -> {
                    binding.editImage.show()
                    replyInfo.message.attachment?.image?.let {
                        Glide.with(requireContext())
                            .load(it)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.IMMEDIATE)
                            .placeholder(resourceProvider.noPhotoDrawable)
                            .into(binding.editImage)
                    } ?: binding.editImage.hide()
                }
                MessageType.SHARED_CONTACT -> {
                    binding.editImage.show()
                    // The preview is hidden when there is no shared contact or when
                    // SharedContactResources has no icon for the contact's type.
                    replyInfo.message.attachment?.sharedContact?.let { contact ->
                        sharedContactResources.getIcon(contact.type)?.let {
                            binding.editImage.setImageResource(it)
                        } ?: binding.editImage.hide()
                    } ?: binding.editImage.hide()
                }
                else -> {
                    binding.editImage.hide()
                }
            }
            binding.primaryActionButton.setOnClickListener {
                viewModel.sendMessage()
            }
        }
    }

    /**
     * Show the last [MAX_INLINE_ACTIONS] of [availableActions] inline and hide the rest
     */
    private fun showCollapsedActions(availableActions: List<IChatMessagePanelViewModel.ActionType>) {
        Logger.debug(this, "Show panel as collapsed")

        // Buttons whose action type is not in the new list are hidden first, so only the branch
        // below decides which remaining buttons are shown.
        actionButtons.filterNot { availableActions.contains(it.key) }
            .forEach {
                it.value?.hide()
            }

        // Up to four actions fit inline, so all of them are shown and the more button is hidden.
        if (availableActions.size <= MAX_INLINE_ACTIONS) {
            binding?.moreButton?.hide()
            availableActions.forEach {
                actionButtons[it]?.show()
            }
        } else {
            binding?.moreButton?.show()
            // Index from which actions stay inline; with 6 actions it is 6 - 4 = 2, so positions 0
            // and 1 are hidden and 2 to 5 are shown.
            val firstShownActionPosition = availableActions.size - MAX_INLINE_ACTIONS
            availableActions.forEachIndexed { position, type ->
                actionButtons[type]?.apply {
                    if (position < firstShownActionPosition) {
                        hide()
                    } else {
                        show()
                    }
                }
            }
        }
    }

    /**
     * Hide all inline actions; the more button stays visible unless a message is being answered
     */
    private fun showExpandedActions() {
        Logger.debug(this, "Show panel as expanded")
        // Reads the current state straight from LiveData; if no state has been posted yet, this is
        // null and the more button is shown.
        val state = viewModel.state.value?.state
        if (state == IChatMessagePanelViewModel.PanelState.ANSWER_MESSAGE) {
            binding?.moreButton?.hide()
        } else {
            binding?.moreButton?.show()
        }
        // Every inline button is hidden, whichever actions are available.
        actionButtons.values.forEach { it?.hide() }
    }

    /**
     * Check if provided [message] should be blurred
     * @param message
     * @return true if photo should be blurred, otherwise false
     */
    fun isPhotoBlurred(message: Message): Boolean {
        // With no restriction data yet, photos are shown unblurred.
        val photoRestriction = viewModel.photoRestriction.value ?: return false

        // Outgoing messages are never blurred; for incoming messages the restriction status
        // decides.
        if (!message.isIncoming) {
            return false
        } else {
            return when (photoRestriction.status) {
                PhotoRestrictionStatus.NO_RESTRICTION -> {
                    false
                }
                PhotoRestrictionStatus.RESTRICT_ALL -> {
                    // Under RESTRICT_ALL a photo is blurred unless its message id is exempt, e.g.
                    // exemptions [7] leave message 7 clear while message 8 is blurred.
                    !photoRestriction.noRestrictionForMessagesWithIds.any {
                        it == message.id
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.let { viewModel ->
            viewModel.state.observe(viewLifecycleOwner, object : Observer<IChatMessagePanelViewModel.State> {
                override fun onChanged(state: IChatMessagePanelViewModel.State) {
                    applyPanelState(state)
                }
            })
            viewModel.message.observe(viewLifecycleOwner, object : Observer<IChatMessagePanelViewModel.MessageChange> {
                override fun onChanged(messageChange: IChatMessagePanelViewModel.MessageChange) {
                    showMessageChange(messageChange)
                }
            })
            viewModel.typingEnabled.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(isTypingEnabled: Boolean) {
                    setSendButtonVisible(isTypingEnabled)
                }
            })
            viewModel.keyboardVisible.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(isVisible: Boolean) {
                    if (isVisible) {
                        showKeyboard()
                    } else {
                        hideKeyboard()
                    }
                }
            })
            // Sending being enabled pulls focus into the input; disabling it moves focus away
            // through resetFocus.
            viewModel.sendEnabled.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(isSendingEnabled: Boolean) {
                    if (isSendingEnabled) {
                        requestInputFocus()
                    } else {
                        resetFocus()
                    }
                }
            })
        }
    }

    private fun bindListeners() {
        binding?.let { binding ->
            actionButtons = mapOf(
                IChatMessagePanelViewModel.ActionType.ADD_PHOTO to binding.addPhotoButton,
                IChatMessagePanelViewModel.ActionType.SEND_GIFT to binding.sendGiftButton,
                IChatMessagePanelViewModel.ActionType.SEND_STICKER to binding.stickerButton,
                IChatMessagePanelViewModel.ActionType.SEND_SHARED_CONTACTS to binding.sharedContactButton
            )
            // SEND and DONE from the soft keyboard are routed through the send button's click
            // listener and reported as consumed; other actions return false so default handling
            // continues.
            binding.messageInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEND,
                    EditorInfo.IME_ACTION_DONE -> {
                        binding.sendButton.performClick()
                        true
                    }
                    else -> false
                }
            }
            // Attached only after the listeners above are set; showMessageChange later removes and
            // re-adds this same watcher instance.
            binding.messageInput.addTextChangedListener(messageWatcher)
            binding.sendButton.setOnClickListener {
                viewModel.onViewStarted()
            }
            // Each button reports its own map key, so the view model receives the action type
            // rather than the view.
            actionButtons.forEach { entry ->
                entry.value?.setOnClickListener {
                    viewModel.onActionSelected(entry.key)
                }
            }
            binding.moreButton.setOnClickListener {
                viewModel.setMaxVisibleActions(4)
            }
            binding.blockClickHandler.setOnClickListener {
                viewModel.clearReply()
            }
        }
    }

    fun onUnbindPresenter() {

    }

    private fun applyPanelState(state: IChatMessagePanelViewModel.State) {
        Logger.debug(this, "Update by state: $state")

        showPanelState(state.state)
        // Expanded mode (all inline buttons hidden) is used only when input is unavailable and
        // more than one action exists; with a single action, e.g. one ADD_PHOTO, the collapsed
        // path still shows it inline.
        if (!viewModel.isInputAvailable() && state.actions.size > 1) {
            showExpandedActions()
        } else {
            showCollapsedActions(state.actions)
        }
    }

}
