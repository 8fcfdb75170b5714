// Stand-in for the missing part of the edna chat center SDK: the chat item model. Written from the
// callers in the chat UI and the message parser.
package edna.chatcenter.core.models

/** One row of the chat: a message, a survey, a system line and so on. */
interface ChatItem {
    val timeStamp: Long
    val threadId: Long?
        get() = null

    /** True when [otherItem] stands for the same row (not necessarily with the same content). */
    fun isTheSameItem(otherItem: ChatItem?): Boolean =
        otherItem != null && otherItem.javaClass == javaClass && otherItem.timeStamp == timeStamp
}

/** A chat item that the operator side can mark read. */
interface OperatorReadableMessage : ChatItem {
    val id: String?
}

/** A chat item that hides after a delay. */
interface Hidable : ChatItem {
    val hideAfter: Long?
}

/** A chat item that can block the input while shown. */
interface Blocking {
    var blockInput: Boolean
}
