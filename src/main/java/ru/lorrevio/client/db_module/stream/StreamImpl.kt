package ru.lorrevio.client.db_module.stream

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.lorrevio.client.model.api.IStream

/**
 * The unique index on id plus the REPLACE insert means saving a stream with an existing id deletes
 * the old row and inserts a new one, so it gets a fresh rowId.
 */
@Entity(
        tableName = "StreamList",
        indices = [Index(value = ["id"], unique = true)]
)
data class StreamImpl(
    @ColumnInfo(name = "id")
    override val id: Int,
    @ColumnInfo(name = "viewersCount")
    override val viewersCount: Int,
    @ColumnInfo(name = "commentsCount")
    override val commentsCount: Int,
    @ColumnInfo(name = "createdAt")
    override val createdAt: Long,
    @Embedded(prefix = "profileAuthor")
    override val profileAuthor: StreamUserImpl,
    @ColumnInfo(name = "backgroundUrl")
    override val backgroundUrl: String?,
    @ColumnInfo(name = "duration")
    override val duration: Int
) : IStream {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rowId")
    var rowId: Int? = null

}
