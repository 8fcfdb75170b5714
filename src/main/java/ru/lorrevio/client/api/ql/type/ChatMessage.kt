package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Registers ChatMessage as an interface type rather than an object type, so its values can have
 * several concrete types.
 */
class ChatMessage {
    companion object {
        val `type` = InterfaceType.Builder(
            name = "ChatMessage"
        ).build()
    }
}
