/*
 * Room row for the meta_toggle_data table, keyed by a Long id, with ToggleValueEntity's fields
 * stored as columns through @Embedded.
 */
package com.vk.toggle.internal.storage.database.toggle.meta

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.vk.toggle.internal.storage.database.toggle.ToggleValueEntity

@Entity(tableName = "meta_toggle_data")
internal data class MetaToggleEntity(
    @PrimaryKey
    val id: Long,
    @Embedded
    val toggleValue: ToggleValueEntity
) {
    companion object
}
