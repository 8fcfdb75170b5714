/*
 * Holds a message-list callback whose body is empty, so received lists are ignored.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.Message

private val ComplaintAvailableMessages: (List<Message>) -> Unit = {}
