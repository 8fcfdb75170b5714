/*
 * Room entity that pairs a profileId with a ContactFilter value, tagging a contact's profile with
 * a filter.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.ColumnInfo
import androidx.room.Entity
import ru.lorrevio.client.core_module.entities.ContactFilter

@Entity
class ContactFilterJoin(
    @ColumnInfo
    val profileId: Long,
    @ColumnInfo
    val filter: ContactFilter
)
