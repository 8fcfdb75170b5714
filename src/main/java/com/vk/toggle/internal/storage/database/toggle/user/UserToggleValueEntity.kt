/*
 * Room row for the user_feature_toggle table, keyed by a Long id, with ToggleValueEntity's fields
 * stored as columns through @Embedded.
 */
package com.vk.toggle.internal.storage.database.toggle.user

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.vk.toggle.internal.storage.database.toggle.ToggleValueEntity

@Entity(tableName = "user_feature_toggle")
internal data class UserToggleValueEntity(
    @PrimaryKey
    val id: Long,
    @Embedded
    val toggleValue: ToggleValueEntity
) {
    companion object;
}
