/*
 * Describes a gift by id, optional image URL and sender profile; only its message is mutable.
 */
package ru.lorrevio.client.model.api.graphql.gifts

import ru.lorrevio.client.model.api.graphql.IProfile

interface IGift {

    val id: Int
    var message: String?
    val imageUrl: String?
    val senderProfile: IProfile?
}
