package ru.lorrevio.client.model.api

/**
 * Photoline post author. Only location and gender may be null.
 */
interface IPhotolineUser {
    fun getAnketaId(): Int
    fun getUserName(): String
    fun getHasVerifiedPhoto(): Boolean
    fun getLocationName(): String?
    fun getAge(): Int
    fun getGender(): String?
    fun isOnline(): Boolean
    fun isVip(): Boolean
}
