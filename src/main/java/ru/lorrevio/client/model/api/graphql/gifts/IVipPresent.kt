/*
 * Describes a present by its day count, a hidden flag and an optional profile.
 */
package ru.lorrevio.client.model.api.graphql.gifts

interface IVipPresent {
    val days: Int
    val hidden: Boolean
    val profile: IVipPresentProfile?
}
