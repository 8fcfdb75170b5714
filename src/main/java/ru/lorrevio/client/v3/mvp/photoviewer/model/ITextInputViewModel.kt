/*
 * Contract for a message input view model: callers issue set, edit, send, cancel, hide and reset
 * commands, while observers read the input state, text events, send-enabled flag and focus flag as
 * LiveData.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

import androidx.lifecycle.LiveData
import unnamed.TextInputEvent

interface ITextInputViewModel {
    enum class InputState {
        UNKNOWN,
        NOT_FOCUSED,
        EDIT_MESSAGE,
        INPUT_MESSAGE,
        USER_BLOCKED
    }

    val state: LiveData<InputState>

    val text: LiveData<TextInputEvent>

    fun setMessage(newMessage: CharSequence)
    fun editMessage(contentId: String, message: CharSequence)
    fun sendMessage(contentId: String, message: CharSequence)

    fun cancelEdit()
    fun hideInput()
    fun resetInput()

    fun observeSendEnabled(): LiveData<Boolean>

    fun observeFocused(): LiveData<Boolean>
}
