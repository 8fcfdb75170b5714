/*
 * Contract for one step that maps a chat item list to a new one.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import ru.lorrevio.client.v3.ui.chat.model.MessageVO

interface ChatItemsInjector {
    fun inject(items: List<MessageVO>): List<MessageVO>
}
