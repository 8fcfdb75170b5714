/*
 * Pairs a coin amount with a number of views, both as integers.
 */
package ru.lorrevio.client.v2.network.api.data

interface IPhotolinePack {
    val coins: Int
    val numberOfViews: Int
}
