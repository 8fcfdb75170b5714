// Stand-in for the missing part of the edna chat center SDK: turns a history page from the server
// into chat items.
package edna.chatcenter.core.transport

import com.google.gson.JsonObject
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.DateHelper

class HistoryParser {
    private val messageParser = MessageParser()

    /** Each message of [history] ("messages": [{sentAt, notification, content}]) in time order. */
    fun parse(history: JsonObject?): List<ChatItem> {
        val dateHelper = LocatorContext.locator.resolveInstanceOrNull(DateHelper::class)?.instance as? DateHelper
            ?: DateHelper()
        val messages = history?.getAsJsonArray("messages") ?: return emptyList()
        return messages.mapNotNull { element ->
            val message = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            messageParser.format(
                dateHelper.getMessageTimestampFromDateString(message.get("sentAt")?.takeIf { it.isJsonPrimitive }?.asString),
                message.get("notification")?.takeIf { it.isJsonPrimitive }?.asString,
                message.get("content")?.takeIf { it.isJsonObject }?.asJsonObject,
            )
        }.sortedBy { it.timeStamp }
    }
}
