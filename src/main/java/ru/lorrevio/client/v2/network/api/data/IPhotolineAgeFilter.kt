/*
 * Describes an age filter holding one exact age and a PhotolineAgeRange.
 */
package ru.lorrevio.client.v2.network.api.data

import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PhotolineAgeRange

interface IPhotolineAgeFilter {
    val exactAge: Int
    val range: PhotolineAgeRange
}
