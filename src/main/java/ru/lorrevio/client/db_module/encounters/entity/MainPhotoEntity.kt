package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.Entity

/**
 * The parent row of ExtraPhotoEntity: its extra photos point at photoId through mainPhotoId.
 */
@Entity(tableName = "main_photo",
        primaryKeys = arrayOf("photoId"))
data class MainPhotoEntity(
        val photoId : Long
)
