package ru.lorrevio.client.model.api

/**
 * Photoline post. The author, photo urls and message are never null.
 */
interface IPhotolinePost {
    fun getUser(): IPhotolineUser
    fun getPhotoUrls(): IPhotoUrls

    fun getId(): Int
    fun getNumber(): Int
    fun getPhotolineMessage(): String
}
