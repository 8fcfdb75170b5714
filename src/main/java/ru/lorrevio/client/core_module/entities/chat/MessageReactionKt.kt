/*
 * A reaction counts as read only when readAt is above zero.
 */
package ru.lorrevio.client.core_module.entities.chat

fun MessageReaction.isRead() = readAt > 0
