/*
 * Applies a loaded history page to the chat screen and decides whether to fetch another page. When
 * the view is started, items get last avatars, are added to the fragment and feed quick-reply
 * handling; a server consult info updates the consult writer, the connected header and input
 * availability. Afterwards it either requests the next page anchored at the first item's
 * timestamp, or finishes by unlocking the title, delivering the items to the callback, refreshing
 * unread counts, hiding the loader and removing the push notification.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.controllers.UnreadMessagesController
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ConsultInfo
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.ui.visual.workers.NotificationWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class HistoryLoadedAction(
    private val pair: Pair<ConsultInfo?, List<ChatItem>>,
    private val untilCondition: ((newChatItems: List<ChatItem>) -> Boolean)?,
    private val loadToTheEnd: Boolean,
    private val isAllMessagesDownloaded: Boolean,
    private val controller: ChatController,
    private val isAfterAnchor: Boolean?,
    private val callback: HistoryLoader.HistoryLoadingCallback?,
) : (CoroutineScope) -> Unit {

    override fun invoke(coroutineScope: CoroutineScope) {
        // Once the scope is cancelled, nothing is applied or loaded.
        if (coroutineScope.isActive) {
            val (serverConsultInfo, chatItems) = pair
            // True only when a condition exists and rejects these items; a null condition never
            // forces more loading.
            val needLoadUntilCondition = untilCondition?.invoke(chatItems) == false
            // Example: not all downloaded, loadToTheEnd false, condition returns false, three
            // items → true. Any empty page stops loading, which also keeps first() below from
            // failing.
            val needLoadTillEnd =
                when {
                    isAllMessagesDownloaded -> false
                    !loadToTheEnd && !needLoadUntilCondition -> false
                    chatItems.isEmpty() -> false
                    else -> true
                }

            if (controller.isViewStarted()) {
                val mutatedChatItems = controller.setLastAvatars(chatItems)
                if (controller.fragment != null) {
                    controller.fragment?.get()?.hideErrorView()
                    controller.fragment?.get()?.addChatItems(mutatedChatItems, isFromHistory = true)
                    controller.handleQuickReplies(mutatedChatItems)

                    if (serverConsultInfo != null) {
                        controller.consultWriter.setCurrentConsultInfo(serverConsultInfo)
                        controller.fragment?.get()?.setStateConsultConnected(serverConsultInfo)
                        controller.handleInputAvailability(mutatedChatItems)
                    }
                }
                // Restores the schedule info parked by enableInputAfterHistory.
                controller.currentScheduleInfo = controller.tempScheduleInfo
            }

            LoggerEdna.info("История загружена, чат экрана активен = ${controller.isViewStarted()}")

            if (needLoadTillEnd) {
                // загружаем ещё порцию сообщений
                val newAnchor = chatItems.first().timeStamp
                LoggerEdna.info(
                    "Загружаю очередную порцию сообщений после времени: $newAnchor" +
                            ", после данного времени: $isAfterAnchor"
                )
                // Requests the next page with loadToTheEnd set to true.
                controller.loadHistory(newAnchor, isAfterAnchor, loadToTheEnd = true, callback = callback)
            } else {
                controller.fragment?.get()?.unlockChatTitle()
                callback?.onLoaded(chatItems)
                UnreadMessagesController.refreshUnreadMessagesCount()
                controller.hideLoaderAfterChatEnterFlow()
                LoggerEdna.info("Удаляю пуш-уведомление по окончанию загрузки истории")
                NotificationWorker.removeNotification(ContextHolder.context)
            }
        }
    }
}
