/*
 * Describes, as Apollo compiled selections, one chat contact as the client requests and reads it:
 * the contact's own flags and counters, its last message, and the other user's public profile. The
 * private lists are built leaf-first and passed into their parents through selections(), so
 * contactSelections is the one public root that carries the whole tree. Each field pairs a
 * response name with a schema type. Fields wrapped in notNull() must be present in the response,
 * while bare types such as age, online or lastMessage may come back null.
 */
package ru.lorrevio.client.api.ql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.ChatMessage
import ru.lorrevio.client.api.ql.type.ContactId
import ru.lorrevio.client.api.ql.type.DateTime
import ru.lorrevio.client.api.ql.type.Gender
import ru.lorrevio.client.api.ql.type.GraphQLBoolean
import ru.lorrevio.client.api.ql.type.GraphQLInt
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.MessageId
import ru.lorrevio.client.api.ql.type.Online
import ru.lorrevio.client.api.ql.type.Photo
import ru.lorrevio.client.api.ql.type.PhotoUrls
import ru.lorrevio.client.api.ql.type.ProfilePhotos
import ru.lorrevio.client.api.ql.type.PublicProfile
import ru.lorrevio.client.api.ql.type.UserId
import ru.lorrevio.client.api.ql.type.Verification
import ru.lorrevio.client.api.ql.type.Vip

/**
 * Kotlin initializes these properties in textual order when the object is first touched, so every
 * child list must stay above the parent that embeds it. If a child moved below its parent, the
 * parent's selections() call would receive a not-yet-initialized null.
 */
internal object ChatContactCustomSelections {
    /**
     * __typename is requested with the message fields so that each lastMessage object arrives
     * tagged with its concrete type name.
     */
    private val chatMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("messageId", MessageId.type.notNull()).build(),
        CompiledField.Builder("my", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("new", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("postedAt", DateTime.type.notNull()).build(),
        CompiledField.Builder("text", GraphQLString.type.notNull()).build()
    )

    /**
     * vip and online each reduce to a single required boolean. In profileSelections the vip
     * wrapper is required, but the online wrapper itself may be null.
     */
    private val vipSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("active", GraphQLBoolean.type.notNull()).build()
    )

    private val onlineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", GraphQLBoolean.type.notNull()).build()
    )

    private val squareSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("square", GraphQLString.type.notNull()).build()
    )

    /**
     * urls is required inside its parent, so any photo that is present must carry urls.square,
     * along the path profile, photos, default, urls, square.
     */
    private val urlsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("urls", PhotoUrls.type.notNull())
            .selections(squareSelections)
            .build()
    )

    /**
     * default uses Photo.type without notNull(), so photos.default may be null even though photos
     * itself is required.
     */
    private val defaultPhotoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("default", Photo.type)
            .selections(urlsSelections)
            .build()
    )

    private val verificationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("verifiedAccount", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("verifiedPhotos", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * The nested objects vip, photos and verification are required, while online, age and
     * isPossibleIgnore are nullable. A null in any notNull() field means the response does not fit
     * this shape.
     */
    private val profileSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("age", GraphQLInt.type).build(),
        CompiledField.Builder("bot", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("id", UserId.type.notNull()).build(),
        CompiledField.Builder("gender", Gender.type.notNull()).build(),
        CompiledField.Builder("incognito", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("vip", Vip.type.notNull())
            .selections(vipSelections)
            .build(),
        CompiledField.Builder("online", Online.type)
            .selections(onlineSelections)
            .build(),
        CompiledField.Builder("photos", ProfilePhotos.type.notNull())
            .selections(defaultPhotoSelections)
            .build(),
        CompiledField.Builder("verification", Verification.type.notNull())
            .selections(verificationSelections)
            .build(),
        CompiledField.Builder("deleted", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("isPossibleIgnore", GraphQLBoolean.type).build(),
        CompiledField.Builder("banned", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * This is the public root. lastMessage and profile are nullable, so a contact with no message
     * yet, or with no profile returned, still fits. The time-like fields mix types: autoDeleteDate
     * and historyWasErasedFrom are nullable DateTime, while changeTime and sortTime are required
     * GraphQLInt.
     */
    val contactSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("autoDeleteDate", DateTime.type).build(),
        CompiledField.Builder("changeTime", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("contactId", ContactId.type.notNull()).build(),
        CompiledField.Builder("favorite", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("favoriteByThem", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("ignoredByMe", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("ignoredByThem", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("ignoredByThem", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("initiatedByOwner", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("isMutedByMe", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("lastMessage", ChatMessage.type)
            .selections(chatMessageSelections)
            .build(),
        CompiledField.Builder("messagesCount", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("newMessagesCount", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("profile", PublicProfile.type)
            .selections(profileSelections)
            .build(),
        CompiledField.Builder("unreadReactions", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("historyWasErasedFrom", DateTime.type).build(),
        CompiledField.Builder("sortTime", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("superLike", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("support", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("userId", UserId.type.notNull()).build(),
        CompiledField.Builder("weight", GraphQLInt.type.notNull()).build()
    )

}
