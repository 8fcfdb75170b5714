/*
 * Room entity that holds the contact fields shared by the chat and list views. ContactForChatDBO
 * and ContactForListDBO embed all of its columns and join their extra tables on its profileId
 * column. It implements ContactBase, so code that reads contacts through that interface gets these
 * columns directly, and age, squarePhotoUrl, autoDeleteDate and isPossibleIgnore may be null.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.contacts.ContactBase
import ru.lorrevio.client.model.Gender

/**
 * The primary key is profileId, not contactId, so there is one row per profile. changeTime and
 * profileIsVip are stored here but are not part of the ContactBase interface.
 */
@Entity
@TypeConverters
data class ContactBaseDBO(
    @ColumnInfo
    override val contactId: Long,
    @ColumnInfo
    @PrimaryKey
    override val profileId: Long,
    @ColumnInfo
    override val name: String,
    @ColumnInfo
    override val age: Int?,
    @ColumnInfo
    override val gender: Gender,
    @ColumnInfo
    override val isOnline: Boolean,
    @ColumnInfo
    override val squarePhotoUrl: String?,
    @ColumnInfo
    val changeTime: Long,
    @ColumnInfo
    override val isMuted: Boolean,
    @ColumnInfo
    override val isInFavorites: Boolean,
    @ColumnInfo
    override val hasUnread: Boolean,
    @ColumnInfo
    override val messagesCount: Int,
    @ColumnInfo
    override val newMessagesCount: Int,
    @ColumnInfo
    override val hasNewReaction: Boolean,
    @ColumnInfo
    override val autoDeleteDate: Long?,
    @ColumnInfo
    override val isSupport: Boolean,
    @ColumnInfo
    override val profileIsDeleted: Boolean,
    @ColumnInfo
    override val ignoredByMe: Boolean,
    @ColumnInfo
    override val ignoredByThem: Boolean,
    @ColumnInfo
    override val isPossibleIgnore: Boolean?,
    @ColumnInfo
    override val isBot: Boolean,
    @ColumnInfo
    val profileIsVip: Boolean
) : ContactBase
