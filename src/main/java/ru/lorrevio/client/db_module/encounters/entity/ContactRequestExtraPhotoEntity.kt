/*
 * Room table of extra photos, keyed by photoId. Each row points to a main photo and an anketaId
 * and holds five string columns, of which only xHuge may be null.
 */
package ru.lorrevio.client.db_module.encounters.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters
data class ContactRequestExtraPhotoEntity(
    @PrimaryKey
    @ColumnInfo
    val photoId: Long,
    @ColumnInfo
    val mainPhotoId: Long,
    @ColumnInfo
    val anketaId: Long,
    @ColumnInfo
    val square: String,
    @ColumnInfo
    val squareLarge: String,
    @ColumnInfo
    val squareSmall: String,
    @ColumnInfo
    val huge: String,
    @ColumnInfo
    val xHuge: String?
)
