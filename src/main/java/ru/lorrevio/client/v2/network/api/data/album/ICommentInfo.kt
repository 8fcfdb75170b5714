/*
 * Three Boolean flags named sticker, text and gift, plus the contentId they belong to.
 */
package ru.lorrevio.client.v2.network.api.data.album

interface ICommentInfo {

    val sticker: Boolean
    val text: Boolean
    val gift: Boolean
    val contentId: String
}
