/*
 * Registers the schema object type ChatContact, built from its name alone.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class ChatContact {
    companion object {
        val type = ObjectType.Builder(
            name = "ChatContact"
        ).build()
    }
}
