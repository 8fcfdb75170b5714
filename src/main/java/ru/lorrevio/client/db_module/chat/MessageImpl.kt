/*
 * Maps a chat Message onto a Room table row for local storage. Each constructor parameter becomes
 * a column, with id as the primary key, and the replied-to short message is flattened into the
 * same row by embedding. Reactions are not stored in this row and must be set on the object after
 * loading.
 */
package ru.lorrevio.client.db_module.chat

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.entities.chat.Message
import ru.lorrevio.client.core_module.entities.chat.MessageAttachment
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.core_module.entities.chat.MessageType

/**
 * relatedRecipientId is the only column that Message does not require. When a row is read,
 * repliedMessage comes back null if every one of its embedded columns is null.
 */
@Entity
@TypeConverters
data class MessageImpl (
    @PrimaryKey @ColumnInfo override val id: Long,
    @ColumnInfo override val tempId: Long,
    @ColumnInfo override val uuid: String?,
    @ColumnInfo override val timeCreated: Long,
    @ColumnInfo override val isIncoming: Boolean,
    @ColumnInfo override val isUnread: Boolean,
    @ColumnInfo override val message: String?,
    @ColumnInfo override val type: MessageType,
    @ColumnInfo override val attachment: MessageAttachment?,
    @ColumnInfo override val folderId: Long,
    @ColumnInfo override val contactId: Long,
    @ColumnInfo override val recipientId: Long,
    @ColumnInfo override val senderId: Long,
    @ColumnInfo override val readableMessage: String?,
    @ColumnInfo val relatedRecipientId: Long,
    @ColumnInfo override val status: Message.Status,
    @ColumnInfo override val couldBeRemoved: Boolean,
    @ColumnInfo override val couldBeRemovedByRecipient: Boolean,
    @ColumnInfo override val couldBeReplied: Boolean,
    @ColumnInfo override val couldBeReacted: Boolean,
    @ColumnInfo override val isEdited: Boolean,
    @ColumnInfo override val repliedPhotoId: Long? = null,
    @Embedded override val repliedMessage: ShortMessageImpl? = null
) : Message {
    /**
     * Room skips this property, so a loaded row holds an empty list until a caller assigns one.
     */
    @Ignore
    override var reactions: List<MessageReaction>? = emptyList()

}
