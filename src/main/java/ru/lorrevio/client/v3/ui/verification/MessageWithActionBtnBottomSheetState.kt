/*
 * Holds the nullable message behind MessageWithActionBtnBottomSheet: a non-null value opens the
 * sheet, and null means there is nothing to show.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * State holder for MessageWithActionBtnBottomSheet
 */
class MessageWithActionBtnBottomSheetState {

    val messageState: MutableState<MessageWithAction?> = mutableStateOf(null)

    fun setMessage(message: MessageWithAction) {
        messageState.value = message
    }
}
