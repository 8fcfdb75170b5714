/*
 * Nullable list of sharing entries plus an optional imageString.
 */
package ru.lorrevio.client.v2.network.api.data

interface IThisIsMeInfo {

    val urls: List<ISharingInfo>?

    val imageString: String?
}
