/*
 * Pairs a photo restriction status with the ids of messages exempt from it, and is marked
 * @Immutable for Compose.
 */
package ru.lorrevio.client.core_module.entities.chat

import androidx.compose.runtime.Immutable

@Immutable
interface PhotoRestriction {

    val status: PhotoRestrictionStatus

    val noRestrictionForMessagesWithIds: List<Long>
}
