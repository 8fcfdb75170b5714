// Stand-in for the missing part of the edna chat center SDK: the unread count of operator messages.
package edna.chatcenter.core.controllers

import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object UnreadMessagesController {
    private val notifiedCount = MutableStateFlow(0u)

    /** The count the app's listener is told about. */
    val unreadMessagesFlow: StateFlow<UInt> = notifiedCount

    /** The latest count, told or not. */
    var unreadMessagesCount: UInt = 0u
        private set

    /** Recounts the unread messages in the database; with [notify] false the app is not told. */
    fun refreshUnreadMessagesCount(notify: Boolean = true) {
        val database = LocatorContext.locator.resolveInstanceOrNull(DatabaseHolder::class)?.instance as? DatabaseHolder
            ?: return
        unreadMessagesCount = database.getUnreadMessagesCount().toUInt()
        if (notify) notifiedCount.value = unreadMessagesCount
    }
}
