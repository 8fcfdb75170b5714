/*
 * Turns websocket gate messages into chat items by handing them to a shared MessageParser, after
 * converting the sentAt string to a timestamp.
 */
package edna.chatcenter.core.transport.websocketGate

import com.google.gson.JsonObject
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.MessageParser
import edna.chatcenter.core.transport.websocketGate.responses.BaseMessage
import edna.chatcenter.core.utils.DateHelper

class WebsocketMessageParser (
    private val messageParser: MessageParser
) {
    fun format(message: BaseMessage): ChatItem? {
        // DateHelper is looked up in the service locator on each format call, so the locator must
        // hold it beforehand.
        val dateHelper by lazy {
            LocatorContext.locator.resolveInstance(DateHelper::class).instance as DateHelper
        }
        return messageParser.format(dateHelper.getMessageTimestampFromDateString(message.sentAt), message.notification, message.content)
    }
    /**
     * Null content becomes an empty JsonObject, so the parser never receives null.
     */
    fun getType(message: BaseMessage): String = messageParser.getType(message.content ?: JsonObject())
}
