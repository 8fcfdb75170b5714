/*
 * Registers the schema object type ChatContactConnection, built from its name alone.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

class ChatContactConnection {
    companion object {
        val type = ObjectType.Builder(
            name = "ChatContactConnection"
        ).build()
    }
}
