/*
 * Describes a profile's photos by an optional default photo and an optional total count.
 */
package ru.lorrevio.client.model.api.graphql.profile

interface IProfilePhotos {

    val defaultPhoto: IProfilePhoto?
    val totalCount: Int?
}
