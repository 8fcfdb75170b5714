/*
 * Room query result that embeds every ContactBaseDBO column and loads the ChatInfoDBO and
 * MessageDraftDBO rows with the same profileId. Each relation is null when no matching row exists.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Embedded
import androidx.room.Relation
import ru.lorrevio.client.core_module.contacts.ContactForChat

data class ContactForChatDBO(
    @Embedded
    override val base: ContactBaseDBO,
    @Relation(parentColumn = "profileId", entityColumn = "profileId")
    override val chatInfo: ChatInfoDBO?,
    @Relation(parentColumn = "profileId", entityColumn = "profileId")
    override val draft: MessageDraftDBO?
) : ContactForChat
