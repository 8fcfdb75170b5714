/*
 * Room table of extra photos, each linked to a main photo through mainPhotoId, with photo columns
 * flattened from the embedded PhotoWithCenterDBO.
 */
package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO

@Entity
data class EncountersExtraPhotoDBO(
    @ColumnInfo
    val mainPhotoId: Long,
    @ColumnInfo
    val anketaId: Long,
    @Embedded
    val photoWithCenter: PhotoWithCenterDBO
)
