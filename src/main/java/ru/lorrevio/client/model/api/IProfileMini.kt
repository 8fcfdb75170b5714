/*
 * Summarizes a profile: id, name, age, gender, an optional square photo URL, incognito, verified,
 * VIP and default-photo flags, a Float balance and an unread message count.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.Gender

interface IProfileMini {
    val id: Long
    val name: String
    val age: Int
    val gender: Gender
    val squarePhotoUrl: String?
    val isIncognitoIsOn: Boolean
    val isPhotosVerified: Boolean
    val isVip: Boolean
    val accountBalance: Float
    val hasDefaultPhoto: Boolean
    val unreadMessages: Int
}
