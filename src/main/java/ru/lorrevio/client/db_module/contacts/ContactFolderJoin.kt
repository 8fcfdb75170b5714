/*
 * Room entity that holds a contact's folder membership. Because contactId is the only primary key,
 * each contact has at most one row.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["contactId"])
data class ContactFolderJoin(
    val contactId: Int,
    @ColumnInfo(index = true)
    val folderId: Int,
    val onlineOnly: Boolean,
    @ColumnInfo(index = true)
    val sortIndex: Long,
)
