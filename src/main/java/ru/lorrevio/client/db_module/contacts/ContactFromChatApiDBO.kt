/*
 * Room query result pairing a ContactBaseDBO with the ChatInfoDBO sharing its profileId, or null
 * when none exists.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Embedded
import androidx.room.Relation

data class ContactFromChatApiDBO(
    @Embedded val base: ContactBaseDBO,
    @Relation(parentColumn = "profileId", entityColumn = "profileId") val chatInfo: ChatInfoDBO?
)
