/*
 * Carries a PhotoRestriction's status and message-id list in a concrete class.
 */
package ru.lorrevio.client.db_module.chat

import ru.lorrevio.client.core_module.entities.chat.PhotoRestriction
import ru.lorrevio.client.core_module.entities.chat.PhotoRestrictionStatus

class PhotoRestrictionImpl(
    override val status: PhotoRestrictionStatus,
    override val noRestrictionForMessagesWithIds: List<Long>
) : PhotoRestriction {
    /**
     * Builds an instance from any other PhotoRestriction implementation, field by field.
     */
    constructor(instance: PhotoRestriction) : this(
        instance.status,
        instance.noRestrictionForMessagesWithIds
    )
}
