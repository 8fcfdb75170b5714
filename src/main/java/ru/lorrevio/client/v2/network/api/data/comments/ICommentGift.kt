/*
 * Describes a gift attached to a comment: paid flag, text, author Profile, recipient, hit and gift
 * ids, type, removal flag and image link.
 */
package ru.lorrevio.client.v2.network.api.data.comments

import ru.lorrevio.client.model.api.v6.Profile

interface ICommentGift {
    val isPaid: Boolean
    val text: String
    val authorProfile: Profile
    val profileIdTo: Int
    val hitId: Int
    val id: Int
    val type: String
    val canRemove: Boolean
    val imgHref: String
}
