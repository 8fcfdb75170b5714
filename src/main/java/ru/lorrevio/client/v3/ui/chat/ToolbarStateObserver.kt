/*
 * Turns each recipient value from the interactor's LiveData into chat screen updates. It stores
 * the contact, applies the block state together with call availability, and emits a fresh
 * ChatToolbarState built from the contact's base and chat info. Typing status and current actions
 * are carried over from the previous toolbar state, so a recipient update does not reset them.
 */
package ru.lorrevio.client.v3.ui.chat

import androidx.lifecycle.asFlow
import ru.lorrevio.client.v3.ui.chat.component.ChatToolbarState

class ToolbarStateObserver(private val model: ChatScreenViewModel) {
    suspend fun start() {
        model.messageListInteractor.recipient.asFlow().collect { chat ->
            model.contactFlow.value = chat
            // showCalls uses only the call flag from chat info, while callAvailable below also
            // requires that neither side ignores the other.
            val showCalls = chat.chatInfo?.isCallAvailable == true
            model.applyBlockState(showCalls, chat.chatInfo?.chatBlockedKey)
            // prevState is read before the emit so isTyping and currentActions survive the
            // rebuild; with no prior state they default to false and an empty list.
            val prevState = model.toolbarState.value
            model.toolbarStateFlow.emit(
                ChatToolbarState(
                    photoUrl = chat.base.squarePhotoUrl,
                    isIncognito = chat.chatInfo?.incognitoCanView == true && !chat.isSupport,
                    name = chat.base.name,
                    age = chat.base.age,
                    city = chat.chatInfo?.city ?: "",
                    distance = chat.chatInfo?.distanceText,
                    isVerified = chat.chatInfo?.profileHasVerifiedPhoto == true,
                    isOnline = chat.base.isOnline,
                    isBot = chat.base.isBot,
                    lastSeenText = chat.chatInfo?.profileLastVisit,
                    isTyping = prevState?.isTyping ?: false,
                    callAvailable =
                        chat.chatInfo?.isCallAvailable == true &&
                            !chat.base.ignoredByMe &&
                            !chat.base.ignoredByThem,
                    moreAvailable = !chat.base.isBot && !chat.isSupport,
                    currentActions = prevState?.currentActions ?: listOf(),
                ),
            )
        }
    }
}
