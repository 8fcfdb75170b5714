package ru.lorrevio.client.db_module.stream

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.lorrevio.client.model.api.IStream

@Entity(
        tableName = "stream_list",
        indices = [Index(value = ["id"], unique = true)]
)
data class StreamImpl(
    @ColumnInfo(name = "id")
    override val id: Int,
    @ColumnInfo(name = "viewers_count")
    override val viewersCount: Int,
    @ColumnInfo(name = "comments_count")
    override val commentsCount: Int,
    @ColumnInfo(name = "created_at")
    override val createdAt: Long,
    @ColumnInfo(name = "user")
    override val profileAuthor: StreamUserImpl,
    @ColumnInfo(name = "background_url")
    override val backgroundUrl: String?,
    @ColumnInfo(name = "duration")
    override val duration: Int
) : IStream {

    /**
     * Left null so Room assigns a value on insert; the DAO's newest-first ordering sorts on this
     * value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    var rowId: Int? = null

}
