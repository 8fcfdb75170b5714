// Stand-in for the missing part of the edna chat center SDK: the delivery state of an outgoing
// message. The order matters: a state after FAILED means the server accepted the message.
package edna.chatcenter.core.models

enum class MessageStatus {
    FAILED,
    SENDING,
    SENT,
    DELIVERED,
    READ;

    companion object {
        /** Maps the server's status names; unknown ones read as SENT. */
        fun fromString(value: String?): MessageStatus =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: SENT
    }
}
