/*
 * Stores unsent message text as a Room row implementing MessageDraft.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.contacts.MessageDraft

/**
 * Only profileId is the key, so at most one draft exists per profile.
 */
@Entity
@TypeConverters
data class MessageDraftDBO(
    @ColumnInfo
    val contactIdOwner: Long,
    @ColumnInfo
    @PrimaryKey
    val profileId: Long,
    @ColumnInfo
    override val text: String,
): MessageDraft {
}
