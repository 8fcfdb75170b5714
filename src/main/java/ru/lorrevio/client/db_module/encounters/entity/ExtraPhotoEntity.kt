/*
 * Room table "extra_photo" with one row per extra photo, keyed by photoId. mainPhotoId links each
 * row to a MainPhotoEntity row, and deleting that parent row deletes its extra photos by cascade.
 */
package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(tableName = "extra_photo",
        primaryKeys = arrayOf("photoId"),
        foreignKeys = arrayOf(ForeignKey(entity = MainPhotoEntity::class,
                parentColumns = arrayOf("photoId"),
                childColumns = arrayOf("mainPhotoId"),
                onDelete = ForeignKey.CASCADE)),
        indices = arrayOf(Index("mainPhotoId"))
)

/**
 * Only xHuge may be null, so every other size URL must be set before insert.
 */
data class ExtraPhotoEntity(
        val photoId : Long,
        @ColumnInfo(index = true)
        val mainPhotoId : Long,
        val anketaId : Int,
        val square : String,
        val medium: String,
        val small : String,
        val smallWithFace : String,
        val squareLarge : String,
        val squareSmall : String,
        val huge : String,
        val xHuge: String?
)
