// Stand-in for the missing part of the edna chat center SDK: system lines of the chat.
package edna.chatcenter.core.models

/** A line from the system (thread closed, operator joined and so on). */
interface SystemMessage : ChatItem {
    val text: String?
    val type: String?
}

class SimpleSystemMessage(
    override val text: String?,
    override val type: String?,
    override val timeStamp: Long,
    override val threadId: Long? = null,
    val uuid: String? = null,
) : SystemMessage {
    override fun equals(other: Any?): Boolean =
        other is SimpleSystemMessage && other.text == text && other.type == type && other.timeStamp == timeStamp

    override fun hashCode(): Int = listOf(text, type, timeStamp).hashCode()
}

/** The working hours line shown when the operators are away. */
class ScheduleInfo(
    val notification: String?,
    val chatWorking: Boolean,
    val sendDuringInactive: Boolean,
    override val timeStamp: Long,
) : ChatItem

/** A message that changed after it was sent (e.g. a transcribed voice message). */
class SpeechMessageUpdate(
    val uuid: String,
    val text: String?,
    override val timeStamp: Long,
) : ChatItem
