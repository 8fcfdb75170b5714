/*
 * Fixed PhotoRestriction with NO_RESTRICTION status and an empty exemption list, so no message is
 * restricted.
 */
package ru.lorrevio.client.core_module.entities.chat

class PhotoRestrictionDefault : PhotoRestriction {

    override val status: PhotoRestrictionStatus = PhotoRestrictionStatus.NO_RESTRICTION

    override val noRestrictionForMessagesWithIds: List<Long> = listOf()
}
