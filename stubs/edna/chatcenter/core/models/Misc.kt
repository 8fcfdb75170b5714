// Stand-in for the missing part of the edna chat center SDK: small models the chat controller
// passes around.
package edna.chatcenter.core.models

/** Quick answers the operator offers; [isBlocked] blocks the input while they are shown. */
class QuickReplyItem(
    val items: List<QuickReply>,
    override val timeStamp: Long,
    val isBlocked: Boolean? = null,
) : ChatItem

data class QuickReply(val text: String)

/** The campaign message the client answers. */
class CampaignMessage(
    val text: String?,
    val senderName: String?,
    val receivedDate: Long,
    val chatId: String?,
    val gateId: Long,
)

/** A message that could not be sent, by the correlation id of the client's phrase. */
class ChatItemSendErrorModel(
    val userPhraseUuid: String?,
    val message: String?,
)

enum class ClientNotificationDisplayType {
    ALL,
    CURRENT_THREAD_ONLY
}

data class InputFieldEnableModel(
    val isEnabledInputField: Boolean,
    val isEnabledSendButton: Boolean,
)

/** Link preview data. */
class OpenGraphData(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
)

/** A message the client is about to send. */
class UpcomingUserMessage(
    val fileDescription: FileDescription?,
    val campaignContext: CampaignMessage?,
    val quote: Quote?,
    val text: String?,
    val isCopyFromCamera: Boolean,
)

/** Socket factory settings for the chat's TLS connections. */
class SslSocketFactoryConfig(
    val sslSocketFactory: javax.net.ssl.SSLSocketFactory,
    val trustManager: javax.net.ssl.X509TrustManager,
)
