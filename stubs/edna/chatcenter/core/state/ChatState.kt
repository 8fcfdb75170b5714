// Stand-in for the missing part of the edna chat center SDK: the connection/authorization state
// machine of the chat.
package edna.chatcenter.core.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

/** Steps of opening the chat, in the order they happen. Comparisons rely on this order. */
enum class ChatStateEnum {
    INIT,
    LOGGING_IN,
    SETTINGS_LOADED,
    REGISTERING_DEVICE,
    DEVICE_REGISTERED,
    CLIENT_INFO_ANSWER_RECEIVED,
    START_HISTORY_LOADING,
    HISTORY_LOADED;

    /** The last state the UI waits for; no timeout applies once it is reached. */
    fun isLastObservableState(): Boolean = this == HISTORY_LOADED
}

data class ChatStateEvent(
    val state: ChatStateEnum,
    val isTimeout: Boolean = false,
)

class ChatState {
    private val mutableStateFlow = MutableStateFlow(ChatStateEvent(ChatStateEnum.INIT))
    /** Replays the current state to each new collector, then every change. */
    val stateFlow: Flow<ChatStateEvent> = mutableStateFlow

    /** True while the chat screen is shown. */
    var isChatWindowActive: Boolean = false

    private var logoutScheduled = false
    private var webSocketCloseScheduled = false

    @get:JvmName("currentStateValue")
    val currentState: ChatStateEnum
        get() = mutableStateFlow.value.state

    fun getCurrentState(): ChatStateEnum = mutableStateFlow.value.state

    fun changeState(state: ChatStateEnum, isTimeout: Boolean = false) {
        mutableStateFlow.value = ChatStateEvent(state, isTimeout)
    }

    fun isLogoutScheduled(): Boolean = logoutScheduled

    fun setLogoutScheduled(value: Boolean) {
        logoutScheduled = value
    }

    fun isWebSocketCloseScheduled(): Boolean = webSocketCloseScheduled

    fun setWebSocketCloseScheduled(value: Boolean) {
        webSocketCloseScheduled = value
    }
}
