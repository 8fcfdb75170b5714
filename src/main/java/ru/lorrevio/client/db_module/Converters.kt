/*
 * Room type converters that store domain types as ints or strings. Enums are stored by name or
 * ordinal, and gender by fixed codes. Message attachments, reactions, notices, string lists and
 * photo restrictions are stored as Gson JSON. Decoding an interface-typed column names a concrete
 * class for Gson to build, and nullable enum columns fall back to a default constant.
 */
package ru.lorrevio.client.db_module

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.lorrevio.client.core_module.advertising.EventType
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.ContactFilter
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.content.ContentType
import ru.lorrevio.client.model.api.v5.chat.MessageOptions
import ru.lorrevio.client.model.api.v5.chat.MessageReactionData
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.notice.ApiNotice

internal class Converters {
    @TypeConverter
    fun fromGender(gender: Gender): Int{
        return when(gender) {
            Gender.UNKNOWN -> 0
            Gender.MALE -> 1
            Gender.FEMALE -> 2
        }
    }

    @TypeConverter
    fun toGender(genderInt: Int): Gender {
        return when (genderInt) {
            1 -> Gender.MALE
            2 -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    private val gson = Gson()

    /**
     * Delegates to the top-level listFromJson with this class's Gson, so an empty list decodes to
     * null by default.
     */
    private fun <T> String?.listFromJson(clazz: Class<T>, nullIfEmpty: Boolean = true): List<T>? {
        return listFromJson(gson, clazz, nullIfEmpty)
    }

    private fun <T> List<T>.toJson(): String? {
        return toJson(gson)
    }

    @TypeConverter
    fun fromMessageType(messageType: MessageType?): String {
        return messageType?.name ?: MessageType.UNKNOWN.name
    }

    @TypeConverter
    fun toMessageType(messageTypeText: String?): MessageType {
        // valueOf throws IllegalArgumentException for a name that is not in the enum, so stored
        // names must match constants exactly; a null column decodes to UNKNOWN.
        return messageTypeText?.let { MessageType.valueOf(it) } ?: MessageType.UNKNOWN
    }

    @TypeConverter
    fun fromNotice(notice: INotice?): String {
        // Gson writes a null notice as the JSON text null.
        return gson.toJson(notice)
    }

    @TypeConverter
    fun toNotice(noticeString: String?): INotice? {
        return noticeString?.let {
            // INotice is an interface, so the concrete ApiNotice class is named for Gson to build.
            gson.fromJson(it, ApiNotice::class.java)
        }
    }

    @TypeConverter
    fun fromMessageAttachment(attachment: MessageAttachment?): String {
        return gson.toJson(attachment)
    }

    @TypeConverter
    fun toMessageAttachment(attachment: String?): MessageAttachment? {
        return attachment?.let {
            // Attachments are decoded as MessageOptions, the concrete class Gson builds for this
            // column.
            gson.fromJson(it, MessageOptions::class.java)
        }
    }

    @TypeConverter
    fun fromMessageReaction(reaction: MessageReaction?): String? {
        // Unlike the notice and attachment converters, a null reaction stays a null column.
        return reaction?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun toMessageReaction(reactionStr: String?): MessageReaction? {
        return reactionStr?.let {
            gson.fromJson(it, MessageReactionData::class.java)
        }
    }

    fun toReactionsList(listStr: String?): List<MessageReaction>? {
        // An empty JSON array yields null here, because nullIfEmpty defaults to true.
        return listStr.listFromJson(MessageReactionData::class.java)
    }

    @TypeConverter
    fun fromStatus(status: Message.Status?): String {
        // A null status is stored as CREATED, and toStatus also maps a null column to CREATED.
        return status?.name ?: Message.Status.CREATED.name
    }

    @TypeConverter
    fun toStatus(status: String?): Message.Status {
        return status?.let { Message.Status.valueOf(it) } ?: Message.Status.CREATED
    }

    @TypeConverter
    fun fromContentType(contentType: ContentType?): String {
        return contentType?.name ?: ContentType.UNKNOWN.name
    }

    @TypeConverter
    fun toContentType(typeName: String?): ContentType {
        return typeName?.let {ContentType.valueOf(it)} ?: ContentType.UNKNOWN
    }

    @TypeConverter
    fun fromBlockKeyType(blockType: BlockType?): String {
        return blockType?.name ?: BlockType.UNKNOWN.name
    }

    @TypeConverter
    fun toBlockKeyType(blockKeyTypeText: String?): BlockType {
        return blockKeyTypeText?.let { BlockType.valueOf(it) } ?: BlockType.UNKNOWN
    }

    @TypeConverter
    fun fromContactFilter(filter: ContactFilter): String {
        return filter.key
    }

    @TypeConverter
    fun toContactFilter(rawValue: String): ContactFilter? {
        return ContactFilter.fromRawValue(rawValue)
    }

    @TypeConverter
    fun fromHitType(hitType: HitType?): String {
        return hitType?.name ?: HitType.OTHER.name
    }

    @TypeConverter
    fun toHitType(hitType: String?): HitType {
        return hitType?.let { HitType.valueOf(it) } ?: HitType.OTHER
    }

    @TypeConverter
    fun fromAdEventType(type: EventType): Int {
        // Ordinal storage: reordering or inserting EventType constants changes the meaning of
        // stored rows. An index past the last constant throws ArrayIndexOutOfBoundsException in
        // toAdEventType.
        return type.ordinal
    }

    @TypeConverter
    fun toAdEventType(typeIndex: Int): EventType {
        return EventType.values()[typeIndex]
    }

    @TypeConverter
    fun fromContactType(type: Contact.Type): Int {
        // Ordinal storage: Contact.Type constants must keep their order.
        return type.ordinal
    }

    @TypeConverter
    fun toContactType(typeIndex: Int): Contact.Type {
        return Contact.Type.values()[typeIndex]
    }

    @TypeConverter
    fun fromStringList(value: List<String>): String {
        // The TypeToken keeps the List<String> element type, which erasure would otherwise hide
        // from Gson.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.toJson(value, listType)
    }

    @TypeConverter
    fun toStringList(value: String): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromAccountEventGroup(group: AccountEventGroup): Int {
        // The same ordinal rule applies here: the order of AccountEventGroup constants must stay
        // fixed.
        return group.ordinal
    }

    @TypeConverter
    fun toAccountEventGroup(typeIndex: Int): AccountEventGroup {
        return AccountEventGroup.values()[typeIndex]
    }


    @TypeConverter
    fun fromPhotoRestriction(value: PhotoRestrictionImpl): String {
        // Serialized with its full type token, so the stored JSON round-trips through
        // toPhotoRestriction.
        val listType = object : TypeToken<PhotoRestrictionImpl>() {}.type
        return gson.toJson(value, listType)
    }

    @TypeConverter
    fun toPhotoRestriction (value: String):PhotoRestrictionImpl {
        val listType = object : TypeToken<PhotoRestrictionImpl>() {}.type
        return gson.fromJson(value, listType)
    }

}
