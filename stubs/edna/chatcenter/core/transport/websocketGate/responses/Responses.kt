// Stand-in for the missing part of the edna chat center SDK: what the chat socket receives.
package edna.chatcenter.core.transport.websocketGate.responses

import com.google.gson.JsonObject
import edna.chatcenter.core.models.MessageStatus

/** One incoming socket message: [content] holds the message itself, [sentAt] its ISO time. */
class BaseMessage(
    val action: String? = null,
    val messageId: String? = null,
    val sentAt: String? = null,
    val notification: String? = null,
    val content: JsonObject? = null,
)

/** Answer to the device registration. */
class RegisterDeviceData(
    val deviceAddress: String?,
)

/** New delivery state of one outgoing message. */
class Status(
    val correlationId: String?,
    val messageId: String?,
    val status: MessageStatus,
)
