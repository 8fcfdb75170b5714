/*
 * Room entity storing shared contacts with the contact type as primary key, so each type has at
 * most one row. It implements SharedContact directly, so rows serve as domain objects without
 * mapping.
 */
package ru.lorrevio.client.db_module.sharing.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import ru.lorrevio.client.core_module.entities.sharing.SharedContact

@Entity
@TypeConverters
class SharedContactEntity(
    @PrimaryKey @ColumnInfo
    override val type: SharedContact.Type,
    @ColumnInfo
    override val isEmpty: Boolean,
    @ColumnInfo
    override val value: String?,
    @ColumnInfo
    override val url: String?
) : SharedContact {
    override fun toString(): String {
        return "SharedContactEntity [$type] '$value':$url"
    }
}
