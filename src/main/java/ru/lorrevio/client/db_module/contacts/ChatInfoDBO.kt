/*
 * Stores the chat state for one profile as a Room table row, one column per constructor property.
 * The class implements ChatInfo through overridden constructor properties, so a loaded row can be
 * handed to any code that reads ChatInfo. Only contactIdOwner and profileId are not overrides and
 * belong to the stored row alone.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.contacts.ChatInfo
import ru.lorrevio.client.core_module.entities.Contact
import ru.lorrevio.client.core_module.entities.chat.BlockType
import ru.lorrevio.client.core_module.entities.chat.MessageReaction
import ru.lorrevio.client.db_module.chat.PhotoRestrictionImpl
import ru.lorrevio.client.model.api.v5.chat.ContactRequestStatus
import ru.lorrevio.client.v2.network.api.data.INotice

/**
 * The primary key is profileId alone, so the table keeps at most one row per profile, and
 * contactIdOwner is plain data rather than part of the key. Nullable properties become nullable
 * columns, while city, photoRestriction and the Boolean flags must always hold a value. As a data
 * class, equality and copy cover every column.
 */
@Entity
@TypeConverters()
data class ChatInfoDBO(
    @ColumnInfo
    val contactIdOwner: Long,
    @ColumnInfo
    @PrimaryKey
    val profileId: Long,
    @ColumnInfo
    override val contactType: Contact.Type,
    @ColumnInfo
    override val initiatedByOwner: Boolean,
    @ColumnInfo
    override val lastReaction: MessageReaction?,
    @ColumnInfo
    override val profileHasVerifiedPhoto: Boolean,
    @ColumnInfo
    override val profileLastVisit: String?,
    @ColumnInfo
    override val profileIsMyContact: Boolean,
    @ColumnInfo
    override val isChatBlocked: Boolean,
    @ColumnInfo
    override val chatBlockedReason: String?,
    @ColumnInfo
    override val chatBlockedKey: BlockType?,
    @ColumnInfo
    override val isStopChat: Boolean,
    @ColumnInfo
    override val isIncognito: Boolean,
    @ColumnInfo
    override val urlFormat: String?,
    @ColumnInfo
    override val isPrivatePhotoEnabled: Boolean,
    @ColumnInfo
    override val isPrivateStreamEnabled: Boolean,
    @ColumnInfo
    override val spaceTimeLocation: String?,
    @ColumnInfo
    override val city: String,
    @ColumnInfo
    override val distanceText: String?,
    @ColumnInfo
    override val stopChatNotice: INotice?,
    @ColumnInfo
    override val privatePhotoDisablingReason: INotice?,
    @ColumnInfo
    override val requestStatus: ContactRequestStatus?,
    @ColumnInfo
    override val photoRestriction: PhotoRestrictionImpl,
    @ColumnInfo
    override val isCallAvailable: Boolean,
    @ColumnInfo
    override val hideInput: Boolean,
    @ColumnInfo
    override val incognitoCanView: Boolean
) : ChatInfo
