/*
 * Photoline post author; only locationName and gender may be null.
 */
package ru.lorrevio.client.model.api

interface IPhotolineUser {
    val anketaId: Int
    val userName: String
    val hasVerifiedPhoto: Boolean
    val locationName: String?
    val age: Int
    val gender: String?
    val isOnline: Boolean
    val isVip: Boolean
}
