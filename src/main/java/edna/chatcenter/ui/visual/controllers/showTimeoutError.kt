/*
 * Logs a timeout and shows the given message in the fragment's error view, if a fragment is
 * attached.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna

fun showTimeoutError(controller: ChatController, timeoutMessage: String) {
    LoggerEdna.info("Показываю ошибку таймаута")
    controller.fragment?.get()?.showErrorView(timeoutMessage)
}
