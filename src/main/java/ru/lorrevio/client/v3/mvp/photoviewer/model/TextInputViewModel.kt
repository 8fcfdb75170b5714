/*
 * Keeps a text input's mode (normal, edit or reply), typed text and focus state, and turns user
 * actions into one-off events for the view. editMessage and sendMessage put the input in edit or
 * reply mode for a content id, and setMessage records the typed text. resetInput fills the current
 * event with that text, dispatches it on sendMessageEvent and returns to normal mode.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import unnamed.StateFlowBool
import unnamed.TextInputEvent

class TextInputViewModel : BaseViewModel(), ITextInputViewModel {
    override var text: StateFlowBool<TextInputEvent> = StateFlowBool()
    override val state: StateFlowBool<ITextInputViewModel.InputState> = StateFlowBool()
    var textMessage: StateFlowBool<CharSequence> = StateFlowBool()
    val editMode: EventLiveData<Boolean> = EventLiveData()
    val sendMessageEvent: EventLiveData<TextInputEvent> = EventLiveData()
    val resetRequest: EventLiveData<Boolean> = EventLiveData()
    /**
     * Send is available whenever the typed text is non-empty: "" gives false, "a" gives true.
     */
    val onSendAvailable: LiveData<Boolean> = textMessage.map { it.isNotEmpty()  }
    private val extraButtonClick = NoDataEventLiveData()

    /** Clicks on the input's extra (sticker) button. */
    fun extraButtonClicks(): LiveData<Unit> = extraButtonClick

    fun onExtraButtonClick() {
        extraButtonClick.emitEvent()
    }

    /**
     * Starts unfocused in normal mode, so resetInput has an event to fill.
     */
    init {
        state.value = ITextInputViewModel.InputState.NOT_FOCUSED
        text.value = TextInputEvent(type = InputType.NORMAL)
    }

    override fun observeSendEnabled(): LiveData<Boolean> {
        return onSendAvailable
    }

    override fun resetInput() {
        // The stored event is changed in place before it is dispatched, and only then replaced by
        // a fresh normal event; textMessage itself is not cleared.
        text.value?.let { event ->
            val msg = textMessage.value ?: ""
            event.message = msg
            if (event.type == InputType.REPLY) {
                // A reply starts with the addressee prefix; only the text after ", " is sent
                val clearMsg = event.message.toString().substringAfter(", ")
                event.message = clearMsg
            }
            sendMessageEvent.dispatch(event)
        }
        text.value = TextInputEvent(type = InputType.NORMAL)
    }

    override fun editMessage(contentId: String, message: CharSequence) {
        state.value = ITextInputViewModel.InputState.EDIT_MESSAGE
        editMode.dispatch(true)
        text.value = TextInputEvent(contentId, message, InputType.EDIT)
    }

    override fun setMessage(newMessage: CharSequence) {
        state.value = ITextInputViewModel.InputState.INPUT_MESSAGE
        text.value?.let {
            // Deleting into the reply prefix drops reply mode: a reply message of length 6 and new
            // text of length 5 gives a normal event.
            if (it.type == InputType.REPLY && (newMessage.length < it.message.length)) {
                text.value = TextInputEvent(type = InputType.NORMAL);
            }
        }
        textMessage.value = newMessage
    }

    /**
     * Asks the view to reset and leaves edit or reply mode without changing state.
     */
    override fun hideInput() {
        resetRequest.dispatch(true)
        text.value = TextInputEvent(type = InputType.NORMAL)
    }

    override fun cancelEdit() {
        state.value = ITextInputViewModel.InputState.NOT_FOCUSED
        editMode.dispatch(false)
        text.value = TextInputEvent(type = InputType.NORMAL)
    }

    override fun observeFocused(): EventLiveData<Boolean> {
        return editMode
    }

    /**
     * Enters reply mode with the message as its prefix, using the same state and editMode signal
     * as editMessage; nothing is sent here.
     */
    override fun sendMessage(contentId: String, message: CharSequence) {
        state.value = ITextInputViewModel.InputState.EDIT_MESSAGE
        editMode.dispatch(true)
        text.value = TextInputEvent(contentId, message, InputType.REPLY)
    }
}
