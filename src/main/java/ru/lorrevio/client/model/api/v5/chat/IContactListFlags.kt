/*
 * Read-only view of the four contact list filter flags, implemented by ContactListFlags.
 */
package ru.lorrevio.client.model.api.v5.chat

interface IContactListFlags {
    val all : Boolean

    val ignored : Boolean

    val fav : Boolean

    val new : Boolean
}
