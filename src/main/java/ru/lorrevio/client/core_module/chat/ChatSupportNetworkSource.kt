/*
 * Adds no members to ChatNetworkSource and gives a separate type with the same calls.
 */
package ru.lorrevio.client.core_module.chat

interface ChatSupportNetworkSource : ChatNetworkSource {
}
