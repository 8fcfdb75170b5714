/*
 * Describes the last message of a contact as Room columns, one per LastMessage property; since no
 * name is given in @ColumnInfo, each column takes its property's name.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.contacts.LastMessage
import ru.lorrevio.client.core_module.entities.chat.MessageType

@TypeConverters
data class LastMessageDBO(
    @ColumnInfo
    override val id: Long,
    @ColumnInfo
    override val timestamp: Long,
    @ColumnInfo
    override val type: MessageType,
    @ColumnInfo
    override val text: String,
    @ColumnInfo
    override val isIncoming: Boolean,
    @ColumnInfo
    override val isNew: Boolean,
): LastMessage
