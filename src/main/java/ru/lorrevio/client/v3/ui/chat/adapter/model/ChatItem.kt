/*
 * Sealed marker type implemented by the chat list entry classes.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.model

sealed interface ChatItem
