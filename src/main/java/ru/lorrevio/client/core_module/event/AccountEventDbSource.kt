/*
 * Declares local storage for account events, kept separately per AccountEventGroup: a nullable
 * per-group list Flow, saving with or without clearing first, counting, clearing, and setting a
 * photo's liked flag.
 */
package ru.lorrevio.client.core_module.event

import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent

interface AccountEventDbSource {
    fun getAccountEventsFlow(group: AccountEventGroup): Flow<List<IAccountEvent>?>
    suspend fun clear()
    suspend fun clearAndSave(accountEvents: List<IAccountEvent>, group: AccountEventGroup)
    suspend fun save(accountEvents: List<IAccountEvent>, group: AccountEventGroup)
    suspend fun count(group: AccountEventGroup): Int
    suspend fun markLiked(photoId: Long, liked: Boolean)
}
