/*
 * Publishes the ids of senders who are typing, taken from a map of sender id to expiry time. A
 * typing event sets a 5000 ms deadline and a chat message removes the sender at once. Each change
 * prunes expired entries and reschedules a single timer for the earliest remaining deadline.
 */
package ru.lorrevio.client.repository_module.contacts

import androidx.lifecycle.MediatorLiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.lorrevio.client.core_module.comet.ChannelCursorImpactType
import ru.lorrevio.client.core_module.comet.CometChannelDataProvider
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.model.api.IMessageEvent
import ru.lorrevio.client.model.api.IMessageTypeEvent
import ru.lorrevio.client.util.delayOnScope

/**
 * Список контактов, набирающих сообщение: контакт остаётся в списке
 * 5 сек от момента получения события набора текста или до прихода его сообщения.
 */
class TypedContactsLiveSocket @Inject constructor(
    cometLiveDataProvider: CometChannelDataProvider,
    private val scopes: Scopes
) : MediatorLiveData<List<Long>>() {

    init {
        // setup default state
        value = listOf()

        // setup typed observer
        addSource(cometLiveDataProvider.provideChatMessageTyping()) { it: IMessageTypeEvent? ->
            if (it != null) {
                // A repeated typing event from the same sender overwrites the deadline, giving
                // another 5000 ms from now.
                expiryTimes[it.senderId] = System.currentTimeMillis() + 5000
                expireEntries()
            }
        }

        // reset on message
        addSource(
            cometLiveDataProvider.provideChatMessage(
                impactType = ChannelCursorImpactType.NONE
            )
        ) { message: IMessageEvent? ->
            if (message != null) {
                expiryTimes.remove(message.message.senderId)
                expireEntries()
            }
        }
    }

    private var job: Job? = null

    private fun expireEntries() {

        val current = System.currentTimeMillis()
        with(expiryTimes.iterator()) {
            while (hasNext()) {
                val next = next()
                if (next.value < current) {
                    remove()
                }
            }
        }

        value = expiryTimes.entries.map { it.key }

        job?.cancel()
        expiryTimes.entries.minByOrNull { it.value }?.run {
            // Only one timer runs; for example, deadlines of 5000 and 7000 at time 2000 schedule
            // the next check in 3000 ms.
            job = scopes.delayOnScope(value - current) {
                expireEntries()
            }
        }
    }

    override fun onActive() {
        super.onActive()
        expireEntries()
    }

    override fun onInactive() {
        job?.cancel()
        super.onInactive()
    }

    /**
     * This map is initialised after the init block, which works only because the addSource
     * callbacks fire once the LiveData is active, after construction.
     */
    private val expiryTimes = HashMap<Long, Long>()

}
