/*
 * Pairs one contact_request row with every ContactRequestExtraPhotoEntity that has the same
 * userId. It is a Room relation read result, not a table of its own.
 */
package ru.lorrevio.client.db_module.contacts.request.entity

import androidx.room.Embedded
import androidx.room.Relation
import ru.lorrevio.client.db_module.encounters.entity.ContactRequestExtraPhotoEntity

data class ContactRequestWithExtraPhotosEntity(
        @Embedded val request: ContactRequestEntity,
        @Relation(parentColumn = "userId", entityColumn = "userId")
        val extraPhotosList: List<ContactRequestExtraPhotoEntity>
)
