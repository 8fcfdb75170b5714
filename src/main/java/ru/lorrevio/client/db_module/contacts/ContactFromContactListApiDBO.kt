/*
 * Room query result pairing a ContactBaseDBO with the ContactListInfoDBO sharing its profileId, or
 * null when none.
 */
package ru.lorrevio.client.db_module.contacts

import androidx.room.Embedded
import androidx.room.Relation

data class ContactFromContactListApiDBO(
    @Embedded val base: ContactBaseDBO,
    @Relation(parentColumn = "profileId", entityColumn = "profileId") val listInfo: ContactListInfoDBO?,
)
