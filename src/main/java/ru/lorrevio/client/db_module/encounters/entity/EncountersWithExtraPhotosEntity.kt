/*
 * Room result that pairs one encounter row with every extra photo whose mainPhotoId matches the
 * row's photoId column.
 */
package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.Embedded
import androidx.room.Relation

data class EncountersWithExtraPhotosEntity(
    @Embedded
    val encounters: EncountersEntity,
    @Relation(parentColumn = "photoId", entityColumn = "mainPhotoId")
    val extraPhotosList: List<EncountersExtraPhotoDBO>
)
