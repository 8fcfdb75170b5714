/*
 * Gson data class for one user's reaction to a message, adding user, timestamps and message uuid
 * to ReactionData.
 */
package ru.lorrevio.client.model.api.v5.chat

import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.core_module.entities.chat.MessageReaction

/**
 * Generated equals and hashCode compare only these four constructor fields, not the inherited id
 * or value.
 */
data class MessageReactionData(
        @SerializedName("userId")
        override val userId : Long,
        @SerializedName("createdAt")
        override val createdAt : Long,
        @SerializedName("readAt")
        override val readAt : Long,
        @SerializedName("messageUuid")
        override val messageUuid : String
) : ReactionData(), MessageReaction
