/*
 * Short profile summary; only the user id and gender are non-nullable.
 */
package ru.lorrevio.client.model.api.graphql

import ru.lorrevio.client.model.Gender

interface IProfile {
    val userId: Long
    val name: String?
    val age: Int?
    val locationName: String?
    val gender: Gender
    val isOnline: Boolean?
    val isPhotosVerified: Boolean?
}
