/*
 * Room-mapped set of photo URLs implementing IPhotoUrls, embedded in PhotolinePostImpl under the
 * "urls_" column prefix.
 */
package ru.lorrevio.client.db_module.photoline

import androidx.room.Entity
import ru.lorrevio.client.model.api.IPhotoUrls

@Entity(tableName = "photoline_photo_urls")
class PhotoUrlsImpl(
        override val id: Long?,
        override val small: String?,
        override val square: String?,
        override val squareSmall: String?
): IPhotoUrls {
    /**
     * A null source gives id -1 and empty strings, and so does each null field.
     */
    constructor(urls: IPhotoUrls?): this(urls?.id ?: -1,
            urls?.small ?: "",
            urls?.square ?: "",
            urls?.squareSmall ?: "")
}
