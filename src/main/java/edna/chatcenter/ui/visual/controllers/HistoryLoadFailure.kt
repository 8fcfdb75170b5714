/*
 * Handles a failed history load by logging it. With a started view, it also hides progress, shows
 * the welcome screen when needed and posts the error. In every case the callback receives an empty
 * list.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.transport.TransportException

internal suspend fun ChatController.handleHistoryLoadFailure(
    throwable: Throwable,
    callback: HistoryLoader.HistoryLoadingCallback?,
) {
    LoggerEdna.error("Произошла ошибка при загрузке истории: ${throwable.message}")
    if (fragment != null && isViewStarted()) {
        fragment?.get()?.hideProgressBar()
        fragment?.get()?.showWelcomeScreen(isNeedToShowWelcome())
        callback?.onLoaded(emptyList())
        chatUpdateProcessor.postError(TransportException(throwable.message))
    } else {
        callback?.onLoaded(emptyList())
    }
}
