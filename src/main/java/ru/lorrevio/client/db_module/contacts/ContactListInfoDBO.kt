/*
 * Room entity holding one profile's contact-list fields and implementing ContactListInfo, so
 * stored rows can be used wherever that interface is expected; ContactFromContactListApiDBO loads
 * it by profileId.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.contacts.ContactListInfo

/**
 * profileId is the primary key, so each profile has at most one row. lastMessage fields are stored
 * as columns of this table, and Room reads lastMessage as null when all of them are null.
 */
@Entity
@TypeConverters
data class ContactListInfoDBO(

    @ColumnInfo val contactIdOwner: ContactId,
    @ColumnInfo @PrimaryKey val profileId: ProfileId,

    @ColumnInfo override val hasSuperlike: Boolean,
    @ColumnInfo override val sortTime: Long,
    @ColumnInfo override val isVerified: Boolean,
    @ColumnInfo override val hasVerifiedPhotos: Boolean,
    @ColumnInfo override val isNew: Boolean,
    @ColumnInfo override val isIncognito: Boolean,
    @ColumnInfo override val isFavoriteByThem: Boolean,
    @ColumnInfo override val isBanned: Boolean,
    @ColumnInfo override val historyWasErasedFrom: Long?,
    @Embedded override val lastMessage: LastMessageDBO?

) : ContactListInfo
