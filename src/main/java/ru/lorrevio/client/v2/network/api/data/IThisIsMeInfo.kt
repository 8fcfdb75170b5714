package ru.lorrevio.client.v2.network.api.data

/**
 * Share links plus an image string, both nullable.
 */
interface IThisIsMeInfo {

    fun getUrls() : List<ISharingInfo>?

    fun getImageString() : String?
}
