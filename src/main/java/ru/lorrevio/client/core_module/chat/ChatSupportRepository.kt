/*
 * Adds no members to ChatRepository and gives a separate type with the same calls.
 */
package ru.lorrevio.client.core_module.chat

interface ChatSupportRepository : ChatRepository {
}
