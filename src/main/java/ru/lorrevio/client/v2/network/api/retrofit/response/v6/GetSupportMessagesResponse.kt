/*
 * Maps the server's support-chat reply with Gson and presents it through IMessages so the chat
 * screen can treat it like an ordinary conversation. getMessages hands back the parsed message
 * list unchanged. getRecipient builds a Contact from the nested SupportContact together with the
 * two message totals. Most other Contact fields, URL formats, photo restriction, request status
 * and call availability are fixed values rather than read from the reply.
 */
package ru.lorrevio.client.v2.network.api.retrofit.response.v6

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionDefault
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.UrlFormats
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.model.api.v6.chat.SupportMessage
import ru.lorrevio.client.v2.network.api.data.IMessages
import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * totalMessages and totalNewMessages are only surfaced through getRecipient, as the contact's
 * messagesCount and unreadCount.
 */
class GetSupportMessagesResponse(
	@SerializedName("messages")
	val messagesList: List<SupportMessage>,

	@SerializedName("totalMessages")
	val totalMessages: Int,

	@SerializedName("totalNewMessages")
	val totalNewMessages: Int,

	@SerializedName("recipient")
	val supportRecipient: SupportContact
) : RetrofitResponseApi6(), IMessages {

	/**
	 * Support replies carry no URL formats, so a new empty list is returned on each call.
	 */
	override fun getUrlFormats(): List<UrlFormats> {
		return emptyList()
	}

	/**
	 * Each call creates a new default restriction; nothing in the reply influences it.
	 */
	override fun getPhotoRestriction(): PhotoRestrictionDefault {
		return PhotoRestrictionDefault()
	}

	/**
	 * Returns the parsed list itself, with no copy, filtering or sorting, so callers see the
	 * server's order.
	 */
	override fun getMessages(): List<Message> {
		return messagesList
	}

	/**
	 * A new anonymous Contact is built on every call; most values are captured at creation, but
	 * contactType and profileSquarePhotoUrl are getters that read supportRecipient on each access.
	 */
	override fun getRecipient(): Contact {
		return object : Contact {
			/**
			 * toInt keeps only the low 32 bits of the Long, so an id above 2147483647 wraps to a
			 * different, possibly negative, Int; folderId and profileId below are narrowed the
			 * same way.
			 */
			override val id: Int = supportRecipient.id.toInt()
			override val folderId: Int = supportRecipient.folderId.toInt()
			override val profileId: Int = supportRecipient.profileId.toInt()
			override val contactName = supportRecipient.contactName
			override val isAnketaIgnored: Boolean = false
			override val autoDeleteDate: String? = null
			override val chatBlockedKey: BlockType? = null
			override val chatBlockedReason: String? = null
			val city: String = ""
			override val contactType: Contact.Type get() {
				// Unknown ids fall back to ANKETA, so 1, 4, 5 or 99 all give ANKETA, while 6 gives
				// SUPPORT.
				return when(supportRecipient.contactTypeId) {
					1 -> Contact.Type.ANKETA
					2 -> Contact.Type.WEB_APP
					3 -> Contact.Type.EMAIL
					6 -> Contact.Type.SUPPORT
					else -> Contact.Type.ANKETA
				}
			}
			fun getDistanceText(): String? = null
			override val lastMessageId: Int = 0
			override val lastMessagePlainText: String? = null
			override val lastMessageText: String? = null
			override val lastMessageType: MessageType = MessageType.TEXT
			override val lastReaction: MessageReaction? = null
			override val lastMessageIsIncoming: Boolean = false
			override val lastMessageIsUnread: Boolean = false
			/**
			 * Both counts come from the reply's totals, not from messagesList.size, so they can
			 * differ from the number of messages actually loaded.
			 */
			override val messagesCount: Int = totalMessages
			override val unreadCount: Int = totalNewMessages
			override val privatePhotoDisablingReason: INotice? = null
			override val profileAge: Int = 0
			override val profileHasVerifiedPhoto: Boolean = false
			override val profileIsDeleted: Boolean = false
			override val profileIsInIgnored: Boolean = false
			fun getProfileIsIncognito(): Boolean = false
			override val isMutedByMe: Boolean = false
			override val profileIsVip: Boolean = false
			override val profileLastVisit: String? = null
			override val profileName: String?  = null
			/**
			 * Read through on each access, so it follows supportRecipient.photo rather than a copy
			 * made at creation.
			 */
			override val profileSquarePhotoUrl: String? get() = supportRecipient.photo.squarePhotoUrl
			override val spaceTimeLocation: String? = null
			override val timestamp: Long = 0
			override val urlFormat: String? = null
			override val isChatBlocked: Boolean = false
			override val isPrivateStreamEnabled: Boolean = false
			override val isStopChat: Boolean = false
			override val initiatedByOwner: Boolean = false
			override val stopChatNotice: INotice? = null
			/**
			 * From here on, the online, favourite, contact, bot and private-photo flags are fixed
			 * to true whatever the reply says.
			 */
			override val profileIsOnline: Boolean = true
			override val profileIsInFavorite: Boolean = true
			override val profileGender: Gender = Gender.UNKNOWN
			override val profileIsMyContact: Boolean = true
			override val isBot: Boolean = true
			override val isPrivatePhotoEnabled: Boolean = true
			fun getIncognitoCanView(): Boolean = true
			fun getHideInput(): Boolean = false
		}
	}

	/**
	 * The support chat reports no contact request status.
	 */
	override fun getRequestStatus(): ContactRequestStatus? = null

	/**
	 * Calls are always reported as unavailable for the support chat.
	 */
	override fun isCallsAvailable(): Boolean = false

	/**
	 * Ids arrive as JSON numbers mapped to Long and are narrowed to Int only in getRecipient.
	 */
	class SupportContact(
		@SerializedName("contactId")
		val id: Long,

		@SerializedName("contactTypeId")
		val contactTypeId: Int,

		@SerializedName("contactName")
		val contactName: String,

		@SerializedName("folderId")
		val folderId: Long,

		@SerializedName("userId")
		val profileId: Long,

		@SerializedName("photo")
		val photo: SupportPhoto
	)

	/**
	 * Wraps the recipient's photo object; only the square photo URL is read, and getRecipient
	 * exposes it.
	 */
	class SupportPhoto constructor(
		@SerializedName("squarePhotoUrl")
		val squarePhotoUrl: String
	)
}
