/*
 * Extends IProfile with an optional square photo URL and a deleted flag.
 */
package ru.lorrevio.client.model.api.graphql.gifts

import ru.lorrevio.client.model.api.graphql.IProfile

interface IVipPresentProfile : IProfile {
    val squarePhotoUrl: String?
    val deleted: Boolean
}
