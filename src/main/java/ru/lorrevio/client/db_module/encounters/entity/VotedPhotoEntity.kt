/*
 * Column projection, not an entity, through which a query returns only mainPhotoId and status as
 * an EncountersDbSource.VotedPhoto.
 */
package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.ColumnInfo
import ru.lorrevio.client.core_module.encounters.EncountersDbSource
import ru.lorrevio.client.core_module.encounters.VoteStatus

data class VotedPhotoEntity(
    @ColumnInfo
    override val mainPhotoId: Long,
    @ColumnInfo
    override val status: VoteStatus
) : EncountersDbSource.VotedPhoto
