/*
 * Stores each post as one "photoline" row, flattening user and URL fields into columns prefixed
 * "user_" and "urls_". Because id is the primary key, saving the same id replaces the row.
 */
package ru.lorrevio.client.db_module.photoline

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.lorrevio.client.model.api.IPhotolinePost

/**
 * Room-сущность для хранения IPhotolinePost
 */
@Entity(
        tableName = "photoline"
)
data class PhotolinePostImpl(
        @PrimaryKey override val id: Int,
        override val photolineMessage: String,
        override val number: Int,
        @Embedded(prefix = "user_") override val user: PhotolineUserImpl,
        @Embedded(prefix = "urls_") override val photoUrls: PhotoUrlsImpl
): IPhotolinePost {

    var rowId: Int? = null
}
