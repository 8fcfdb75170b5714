// Stand-in for the missing part of the edna chat center SDK: the kinds of incoming chat messages.
package edna.chatcenter.core.formatters

enum class ChatItemType {
    MESSAGE,
    TYPING,
    SURVEY,
    REQUEST_CLOSE_THREAD,
    THREAD_CLOSED,
    THREAD_OPENED,
    OPERATOR_JOINED,
    OPERATOR_LEFT,
    SCHEDULE,
    UNKNOWN;

    companion object {
        fun fromString(type: String?): ChatItemType =
            values().firstOrNull { it.name.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
