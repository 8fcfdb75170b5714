/*
 * Persists account events in the local Room database for the core layer. Each IAccountEvent
 * becomes an AccountEventImpl row plus an AccountEventGroupImpl row that tags it with an
 * AccountEventGroup, and both rows carry the profile's encryptedId, which ties an event to its
 * group. Every group-scoped call (clearAndSave, count and the flow query) first turns the group
 * into its stored form through the same Converters instance, so the values match across calls.
 */
package ru.lorrevio.client.db_module.event

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.lorrevio.client.core_module.event.AccountEventDbSource
import ru.lorrevio.client.core_module.event.AccountEventGroup
import ru.lorrevio.client.db_module.Converters
import ru.lorrevio.client.model.api.graphql.account.event.IAccountEvent

@Singleton
class AccountEventDbSourceImpl @Inject constructor(
    private val accountEventsDao: AccountEventDao
) : AccountEventDbSource {

    private val converters = Converters()

    override suspend fun clear() {
        accountEventsDao.clearAll()
    }

    /**
     * Both lists are built from the same input in the same order, so element i of the event list
     * and element i of the group list always describe the same event and share one encryptedId; an
     * empty input gives two empty lists.
     */
    override suspend fun clearAndSave(accountEvents: List<IAccountEvent>, group: AccountEventGroup) {
        accountEventsDao.clearAndSave(
            accountEvents.map(::convert),
            accountEvents.map { createGroupEntity(it, group) },
            converters.fromAccountEventGroup(group)
        )
    }

    override suspend fun count(group: AccountEventGroup): Int {
        return accountEventsDao.count(converters.fromAccountEventGroup(group))
    }

    override fun getAccountEventsFlow(group: AccountEventGroup): Flow<List<IAccountEvent>> {
        return accountEventsDao.getAccountEvents(converters.fromAccountEventGroup(group))
    }

    override suspend fun markLiked(photoId: Long, liked: Boolean) {
        accountEventsDao.markLiked(photoId, liked)
    }

    override suspend fun save(accountEvents: List<IAccountEvent>, group: AccountEventGroup) {
        accountEventsDao.saveAll(
            accountEvents.map(::convert),
            accountEvents.map { createGroupEntity(it, group) }
        )
    }

    /**
     * The entity's id is taken from profile.encryptedId rather than from the event itself; a null
     * relatedContentInfo stays null, otherwise it and the profile are wrapped in their embeddable
     * row types.
     */
    private fun convert(event: IAccountEvent): AccountEventImpl {
        return AccountEventImpl(
            event.profile.encryptedId,
            event.hitTimestamp, event.hitType,
            event.cameFrom,
            event.time, event.dateVerbous, event.hitTypeString,
            event.isNew, event.isInvisible, event.isIncognito,
            event.commentId,
            event.relatedContentInfo?.let { ContentInfoImpl(it) },
            AccountEventProfileImpl(event.profile)
        )
    }

    private fun createGroupEntity(event: IAccountEvent, group: AccountEventGroup): AccountEventGroupImpl {
        return AccountEventGroupImpl(
            event.profile.encryptedId,
            group
        )
    }

}
