// Stand-in for the missing part of the edna chat center SDK: turns the content of a chat message
// (socket or history) into a chat item.
package edna.chatcenter.core.transport

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import edna.chatcenter.core.formatters.ChatItemType
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.FileDescription
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.QuestionDTO
import edna.chatcenter.core.models.Quote
import edna.chatcenter.core.models.ScheduleInfo
import edna.chatcenter.core.models.SimpleSystemMessage
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.UserPhrase

class MessageParser {
    /** The "type" of the content, MESSAGE when it has none. */
    fun getType(content: JsonObject): String = content.string("type") ?: ChatItemType.MESSAGE.name

    /**
     * Builds the item for [content] sent at [sentAt] (ms). A MESSAGE with an "operator" is the
     * operator's, without one it is the client's own; TYPING and unknown types give null.
     */
    fun format(sentAt: Long, notification: String?, content: JsonObject?): ChatItem? {
        if (content == null) return null
        val threadId = content.long("threadId")
        return when (ChatItemType.fromString(getType(content))) {
            ChatItemType.MESSAGE -> {
                val id = content.string("messageId") ?: content.string("uuid")
                val text = content.string("text")
                val files = content.array("attachments")?.mapNotNull { it.asObjectOrNull()?.let(::fileDescription) }
                val quote = content.obj("quote")?.let { quote(it) }
                val operator = content.obj("operator")
                if (operator != null) {
                    ConsultPhrase(
                        id = id,
                        phraseText = text,
                        quote = quote,
                        timeStamp = sentAt,
                        files = files,
                        consultName = operator.string("name"),
                        avatarPath = operator.string("photoUrl"),
                        read = content.bool("read") ?: false,
                        threadId = threadId,
                    )
                } else {
                    UserPhrase(
                        id = id,
                        phraseText = text,
                        quote = quote,
                        timeStamp = sentAt,
                        files = files,
                        sentState = if (content.bool("read") == true) MessageStatus.READ else MessageStatus.SENT,
                        threadId = threadId,
                    ).also { it.backendMessageId = content.string("messageId") }
                }
            }
            ChatItemType.SURVEY -> Survey(
                uuid = content.string("uuid"),
                text = content.string("text") ?: notification,
                sendingId = content.long("sendingId") ?: 0L,
                questions = content.array("questions")?.mapNotNull { it.asObjectOrNull()?.let(::question) }
                    ?.let { ArrayList(it) },
                hideAfter = content.long("hideAfter"),
                timeStamp = sentAt,
                displayMessage = true,
                sentState = MessageStatus.SENT,
                read = content.bool("read"),
            )
            ChatItemType.SCHEDULE -> ScheduleInfo(
                notification = content.string("notification") ?: notification,
                chatWorking = content.bool("chatWorking") ?: true,
                sendDuringInactive = content.bool("sendDuringInactive") ?: false,
                timeStamp = sentAt,
            )
            ChatItemType.THREAD_CLOSED, ChatItemType.THREAD_OPENED, ChatItemType.OPERATOR_JOINED,
            ChatItemType.OPERATOR_LEFT, ChatItemType.REQUEST_CLOSE_THREAD -> SimpleSystemMessage(
                text = content.string("text") ?: notification,
                type = getType(content),
                timeStamp = sentAt,
                threadId = threadId,
                uuid = content.string("uuid"),
            )
            ChatItemType.TYPING, ChatItemType.UNKNOWN -> null
        }
    }

    private fun fileDescription(json: JsonObject) = FileDescription(
        from = json.string("from"),
        size = json.long("size") ?: 0L,
        timeStamp = json.long("sentAt") ?: 0L,
    ).apply {
        incomingName = json.string("name")
        mimeType = json.string("type")
        downloadPath = json.string("url")
    }

    private fun quote(json: JsonObject) = Quote(
        uuid = json.string("messageId") ?: json.string("uuid"),
        phraseOwnerTitle = json.obj("operator")?.string("name"),
        text = json.string("text"),
        fileDescription = json.array("attachments")?.firstOrNull()?.asObjectOrNull()?.let(::fileDescription),
        timeStamp = json.long("sentAt") ?: 0L,
    )

    private fun question(json: JsonObject) = QuestionDTO().apply {
        id = json.long("id")
        sendingId = json.long("sendingId")
        text = json.string("text")
        scale = json.long("scale")?.toInt() ?: 0
        simple = json.bool("simple") ?: false
        rate = json.long("rate")?.toInt()
        correlationId = json.string("correlationId")
    }

    private fun JsonObject.field(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }
    private fun JsonObject.string(name: String): String? = field(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.long(name: String): Long? = runCatching { field(name)?.asLong }.getOrNull()
    private fun JsonObject.bool(name: String): Boolean? = runCatching { field(name)?.asBoolean }.getOrNull()
    private fun JsonObject.obj(name: String): JsonObject? = field(name)?.asObjectOrNull()
    private fun JsonObject.array(name: String): JsonArray? = field(name)?.takeIf { it.isJsonArray }?.asJsonArray
    private fun JsonElement.asObjectOrNull(): JsonObject? = takeIf { it.isJsonObject }?.asJsonObject
}
