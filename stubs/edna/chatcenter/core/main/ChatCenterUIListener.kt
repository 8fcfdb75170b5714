// Stand-in for the missing part of the edna chat center SDK: what the app hears from the chat.
package edna.chatcenter.core.main

interface ChatCenterUIListener {
    /** An error inside the SDK, as text. */
    fun exceptionReceived(error: String) {}

    fun networkErrorReceived(error: Error) {}

    fun unreadMessageCountChanged(count: UInt) {}

    fun urlClicked(url: String) {}
}

/** A network error of the chat: the HTTP [code] if there was one and its [message]. */
data class Error(
    val code: Int?,
    val message: String?,
)
