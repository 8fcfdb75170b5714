// Stand-in for the missing part of the edna chat center SDK: the messages of the two sides, and
// the other chat items the server sends.
package edna.chatcenter.core.models

/** A message written by the client or the operator. */
abstract class ChatPhrase : ChatItem {
    abstract val id: String?
    abstract val phraseText: String?
    abstract val files: List<FileDescription?>?
    abstract val quote: Quote?

    override fun isTheSameItem(otherItem: ChatItem?): Boolean =
        otherItem is ChatPhrase && otherItem.javaClass == javaClass && otherItem.id == id
}

/** A message of the client. [id] is the correlation id until the server gives its own. */
class UserPhrase(
    override var id: String?,
    override val phraseText: String?,
    override val quote: Quote? = null,
    override var timeStamp: Long,
    override var files: List<FileDescription?>? = null,
    var sentState: MessageStatus = MessageStatus.SENDING,
    override val threadId: Long? = null,
) : ChatPhrase() {
    /** The id the server gave the message, once known. */
    var backendMessageId: String? = null

    override fun equals(other: Any?): Boolean =
        other is UserPhrase && other.id == id && other.phraseText == phraseText &&
            other.timeStamp == timeStamp && other.sentState == sentState

    override fun hashCode(): Int = listOf(id, phraseText, timeStamp, sentState).hashCode()
}

/** A message of the operator or a bot. */
class ConsultPhrase(
    override val id: String?,
    override val phraseText: String?,
    override val quote: Quote? = null,
    override val timeStamp: Long,
    override val files: List<FileDescription?>? = null,
    val consultName: String? = null,
    val avatarPath: String? = null,
    var read: Boolean = false,
    override val threadId: Long? = null,
) : ChatPhrase(), OperatorReadableMessage {
    /** Shown only on the last message of a run from the same operator. */
    var isAvatarVisibleByMessagesOrder: Boolean = true

    override fun equals(other: Any?): Boolean =
        other is ConsultPhrase && other.id == id && other.phraseText == phraseText &&
            other.timeStamp == timeStamp && other.read == read

    override fun hashCode(): Int = listOf(id, phraseText, timeStamp, read).hashCode()
}
