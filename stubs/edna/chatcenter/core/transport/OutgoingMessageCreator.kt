// Stand-in for the missing part of the edna chat center SDK: builds what the chat socket sends.
package edna.chatcenter.core.transport

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.utils.AppInfo
import edna.chatcenter.core.utils.DeviceInfo

class OutgoingMessageCreator {
    /** The envelope of every socket message: an [action], a correlation id and the [data]. */
    fun envelope(action: String, correlationId: String, data: JsonObject = JsonObject()): JsonObject =
        JsonObject().apply {
            addProperty("action", action)
            addProperty("correlationId", correlationId)
            add("data", data)
        }

    fun registerDevice(user: ChatUser?, appInfo: AppInfo, deviceInfo: DeviceInfo, providerUid: String?, appMarker: String?) =
        JsonObject().apply {
            addProperty("clientId", user?.identifier)
            addProperty("providerUid", providerUid)
            addProperty("appMarker", appMarker)
            addProperty("appPackage", appInfo.appId)
            addProperty("appVersion", appInfo.appVersion)
            addProperty("deviceModel", deviceInfo.deviceModel)
            addProperty("osVersion", deviceInfo.osVersion)
            addProperty("locale", deviceInfo.locale)
        }

    fun clientInfo(user: ChatUser?) = JsonObject().apply {
        addProperty("clientId", user?.identifier)
        addProperty("name", user?.name)
        user?.data?.let { fields -> add("data", JsonObject().apply { fields.forEach { (k, v) -> addProperty(k, v) } }) }
    }

    fun message(phrase: UserPhrase, user: ChatUser?) = JsonObject().apply {
        addProperty("clientId", user?.identifier)
        addProperty("text", phrase.phraseText)
        phrase.quote?.uuid?.let { addProperty("quoteMessageId", it) }
        val files = phrase.files?.filterNotNull().orEmpty()
        if (files.isNotEmpty()) add("attachments", JsonArray().apply {
            files.forEach { fd -> add(JsonObject().apply { addProperty("name", fd.incomingName); addProperty("url", fd.downloadPath) }) }
        })
    }

    fun readStatuses(messageIds: List<String>) = JsonObject().apply {
        add("messageIds", JsonArray().apply { messageIds.forEach { add(it) } })
    }
}
