package ru.lorrevio.client.v3.mvp.photoupload.model

/**
 * Wraps a failure to load a photo's bitmap before upload, so the log names the step that failed.
 */
class DownloadPhotoException(cause: Throwable) : Exception(cause)
