/*
 * Room row for the app_feature_toggle table, keyed by a Long id, with ToggleValueEntity's fields
 * stored as columns through @Embedded.
 */
package com.vk.toggle.internal.storage.database.toggle.app

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.vk.toggle.internal.storage.database.toggle.ToggleValueEntity

@Entity(tableName = "app_feature_toggle")
internal data class AppToggleValueEntity(
    @PrimaryKey
    val id: Long,
    @Embedded
    val toggleValue: ToggleValueEntity
) {
    companion object;
}
