/*
 * Lists the cloud messaging types; fromString throws on any unknown name.
 */
package edna.chatcenter.core.transport

enum class CloudMessagingType {
	FCM,
	HCM;

	fun fromString(name: String): CloudMessagingType {
		return CloudMessagingType.valueOf(name)
	}
}
