// Stand-in for the missing part of the edna chat center SDK: loads pages of the client's history
// from the chat server.
package edna.chatcenter.core.transport

import com.google.gson.JsonObject
import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.rest.queries.BackendApi
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.AppInfo
import edna.chatcenter.core.utils.DateHelper
import edna.chatcenter.core.utils.DemoModeProvider

class HistoryLoader(
    private val demoModeProvider: DemoModeProvider,
    private val appInfo: AppInfo,
    private val dateHelper: DateHelper,
) {
    /** Told when a history load has finished, with the items it brought. */
    interface HistoryLoadingCallback {
        fun onLoaded(items: List<ChatItem>)
    }

    /**
     * One page of [count] messages before (or, with [isAfterAnchor], after) [anchorTimestamp].
     * In demo mode, or before a user is set, there is no history to load.
     */
    suspend fun getHistory(anchorTimestamp: Long?, isAfterAnchor: Boolean?, count: Int): JsonObject? {
        if (demoModeProvider.isDemoModeEnabled()) return null
        val user = LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser ?: return null
        val api = LocatorContext.locator.resolveInstance(BackendApi::class).instance as BackendApi
        return api.history(user.identifier, anchorTimestamp, isAfterAnchor, count)
    }
}
