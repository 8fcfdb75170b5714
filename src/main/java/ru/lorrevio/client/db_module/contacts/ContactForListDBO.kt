/*
 * Room query result for contact lists: the embedded ContactBaseDBO columns plus the
 * ContactListInfoDBO and MessageDraftDBO rows matched on profileId. Each relation is null when the
 * profile has no such row.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Embedded
import androidx.room.Relation
import ru.lorrevio.client.core_module.contacts.ContactForList

data class ContactForListDBO(
    @Embedded
    override val base: ContactBaseDBO,
    @Relation(parentColumn = "profileId", entityColumn = "profileId")
    override val listInfo: ContactListInfoDBO?,
    @Relation(parentColumn = "profileId", entityColumn = "profileId")
    override val draft: MessageDraftDBO?
) : ContactForList
