package ru.lorrevio.client.v3.mvp.content.model

/**
 * Группа контента определяет формат добавляемого медиа контента (фото, стрим)
 *
 * Связан с id методов для [UploadContentView] от [UploadContentViewModel]
 * @see [UploadContentViewModel]
 * @see [UploadContentMethod]
 */
enum class UploadContentGroup {
    PHOTO,
    STREAM;

    companion object {
        /**
         * A getter rather than a stored value, so every read returns PHOTO; a caller with no
         * explicit group gets the photo group.
         */
        val default: UploadContentGroup
            get() = PHOTO
    }
}
