/*
 * Room table of encounter cards. The columns of the embedded photoWithCenter and owner objects are
 * flattened into this table beside the vote fields.
 */
package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.db_module.encounters.Serialization

@Entity()
@TypeConverters
data class EncountersEntity(
    @ColumnInfo
    val mainPhotoId: Long,
    @ColumnInfo
    val isFeatureLiked: Boolean,
    @Embedded
    val photoWithCenter: PhotoWithCenterDBO,
    @ColumnInfo
    val status: VoteStatus,
    @ColumnInfo
    val hasVote: Boolean,
    @ColumnInfo
    val votedWithError: Boolean,
    @ColumnInfo
    val requestForCommunication: String?,
    @Embedded
    val owner: Serialization.EncountersOwner
) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int? = null
}
