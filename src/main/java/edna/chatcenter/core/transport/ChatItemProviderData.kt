/*
 * Holds a chat item's uuid, optional message id and sending time.
 */
package edna.chatcenter.core.transport

class ChatItemProviderData(
		val uuid: String,
		val messageId: String?,
		val sentAt: Long
)
