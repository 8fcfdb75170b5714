package edna.chatcenter.ui.visual.utils

import androidx.annotation.VisibleForTesting
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.Hidable
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Менеджер таймеров для управления автоматическим скрытием элементов чата.
 */
internal class SurveyChatItemTimersManager(coroutineContext: CoroutineContext) {

    /** Корутин скоуп для управления таймерами. */
    private val coroutineScope = CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]))

    /** Канал для отправки элементов, которые нужно скрыть. */
    private val chatItemToHideChannel = Channel<ChatItem>(Channel.UNLIMITED)

    /** Таймеры для автоматического скрытия элементов. */
    private val mutableHideAfterTimers = mutableMapOf<String, Job>()

    /**
     * Получить поток элементов чата, которые нужно скрыть.
     * 
     * @return поток элементов чата для скрытия
     */
    fun getChatItemToHideFlow(): Flow<ChatItem> = chatItemToHideChannel.receiveAsFlow()

    /** Таймеры для автоматического скрытия элементов. */
    @VisibleForTesting
    val hideAfterTimers: Map<String, Job> get() = mutableHideAfterTimers.toMap()

    /**
     * Добавить или обновить таймер автоматического скрытия для элемента чата.
     * 
     * @param chatItem элемент чата
     */
    private suspend fun addOrUpdateHideAfterTimer(chatItem: ChatItem) {
        // Each accepted item type fills all four values below; any other type, or a null uuid,
        // returns without touching any timer.
        val isCompleted: Boolean
        val isDisplay: Boolean
        val hideAfterInSeconds: Long?
        val uniqueId: String?
        when (chatItem) {
            is Survey -> {
                isCompleted = chatItem.isCompleted
                isDisplay = chatItem.isDisplayMessage
                uniqueId = chatItem.uuid ?: return
                hideAfterInSeconds = chatItem.hideAfter
            }

            is SurveyButtons -> {
                isCompleted = chatItem.isCompleted
                // Button surveys have no display flag, so they are always treated as shown.
                isDisplay = true
                uniqueId = chatItem.uuid ?: return
                hideAfterInSeconds = chatItem.hideAfter
            }

            else -> return
        }

        // Long.MAX_VALUE is treated like null, as "never hide"; completed or hidden items also
        // lose any running timer, so a later update can cancel a pending hide.
        if (hideAfterInSeconds == null || hideAfterInSeconds == Long.MAX_VALUE || isCompleted || !isDisplay) {
            removeHideAfterTimer(uniqueId = uniqueId)
            return
        }
        // Конвертация из секунд в мс
        val delayMillis = hideAfterInSeconds * 1000
        // A zero or negative hideAfter hides the item at once instead of starting a timer, e.g. 0
        // s gives 0 ms and the item goes to the channel directly.
        if (delayMillis <= 0) {
            removeHideAfterTimer(uniqueId = uniqueId)
            chatItemToHideChannel.send(chatItem)
            return
        }
        // Cancelling the old job first keeps at most one timer per uuid; a repeated item restarts
        // the countdown from its new hideAfter.
        val existingTimer = mutableHideAfterTimers[uniqueId]
        existingTimer?.cancel()
        val scope = coroutineScope
        val timer = scope.launch {
            LoggerEdna.info("Отсчет таймера hideAfter для опроса $uniqueId начался - осталось $hideAfterInSeconds секунд")
            delay(delayMillis)
            LoggerEdna.info("Отсчет таймера hideAfter для опроса $uniqueId завершился. Произведена попытка скрыть опрос")
            // The entry is removed before sending so the map holds only pending timers when the
            // hide is delivered.
            mutableHideAfterTimers.remove(uniqueId)
            chatItemToHideChannel.send(chatItem)
        }
        mutableHideAfterTimers[uniqueId] = timer
    }

    /**
     * Удалить таймер автоматического скрытия для элемента чата.
     * 
     * @param uniqueId уникальный идентификатор элемента
     */
    private fun removeHideAfterTimer(uniqueId: String) {
        val timer = mutableHideAfterTimers.remove(uniqueId)
        timer?.cancel()
    }

    /**
     * Добавить или обновить таймеры автоматического скрытия для списка элементов чата.
     * 
     * @param chatItems список элементов чата
     */
    fun addOrUpdateHideAfterTimers(chatItems: List<ChatItem>) {
        // All changes to the timer map happen inside coroutines of this scope, so the map is not
        // touched directly by the caller's thread.
        val scope = coroutineScope
        scope.launch {
            chatItems.forEach { chatItem ->
                if (chatItem is Hidable) {
                    addOrUpdateHideAfterTimer(chatItem)
                }
            }
        }
    }

    /**
     * Очистить ресурсы менеджера таймеров.
     */
    fun release() {
        // Cancelling the scope stops every timer job, so clearing the map afterwards only drops
        // references.
        coroutineScope.cancel()
        mutableHideAfterTimers.clear()
    }

    /**
     * Удалить все таймеры автоматического скрытия.
     */
    fun removeAllHideAfterTimers() {
        mutableHideAfterTimers.values.forEach {
            it.cancel()
        }
        mutableHideAfterTimers.clear()
        LoggerEdna.info("Очистка всех таймеров hideAfter для опросов")
    }
}
