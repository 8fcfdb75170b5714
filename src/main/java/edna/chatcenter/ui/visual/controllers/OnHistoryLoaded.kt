/*
 * Finishes chat entry after history arrives: it sets the HISTORY_LOADED state, flushes postponed
 * items, waits 500 ms before hiding the loader, then shows the welcome screen for an empty list
 * and rechecks permissions, input and prefill.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.state.ChatStateEnum
import kotlinx.coroutines.delay

internal suspend fun ChatController.onHistoryLoaded(
    isViewStarted: Boolean,
    chatCenterUIListener: Lazy<ChatCenterUIListener?>,
) {
    // Reading value here forces the lazy listener to resolve.
    LoggerEdna.info(
        "\u0418\u0441\u0442\u043e\u0440\u0438\u044f \u0437\u0430\u0433\u0440\u0443\u0436\u0435\u043d\u0430. isViewResumed = $isViewStarted, chatCenterUIListener = ${chatCenterUIListener.value}"
    )
    chatState.changeState(ChatStateEnum.HISTORY_LOADED)
    historyLoadedAfterStart = true
    loadPostponedChatItems()

    delay(500)
    hideLoaderAfterChatEnterFlow()

    // An empty list shows the welcome screen
    if ((fragment?.get()?.getElements()?.size ?: 0) == 0) {
        // A missing fragment counts as size 0, but this call then does nothing.
        fragment?.get()?.showWelcomeScreen(true)
    }
    if (fragment?.get()?.isResumed == true) {
        fragment?.get()?.checkPushNotificationsPermissions()
    }
    checkIsInputEnabled()
    checkPrefillMessage()
}
