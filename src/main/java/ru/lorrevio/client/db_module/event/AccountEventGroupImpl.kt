/*
 * Room row linking an event, through its profile's encryptedId, to the AccountEventGroup it was
 * saved under.
 */
package ru.lorrevio.client.db_module.event

import androidx.room.Entity
import androidx.room.TypeConverters

import ru.lorrevio.client.core_module.event.AccountEventGroup

@Entity
@TypeConverters
data class AccountEventGroupImpl(
    val encryptedId: String,
    val groupType: AccountEventGroup
)
