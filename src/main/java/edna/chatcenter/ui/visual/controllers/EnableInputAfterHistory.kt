/*
 * Parks the current schedule info in tempScheduleInfo and clears it, then enables the input field
 * and removes the schedule; HistoryLoadedAction later restores it from tempScheduleInfo.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.InputFieldEnableModel

internal suspend fun ChatController.enableInputAfterHistory() {
    tempScheduleInfo = currentScheduleInfo
    currentScheduleInfo = null
    LoggerEdna.info("Включаю поле ввода в \"if (historyResult.hasThread)\"")
    fragment?.get()?.updateInputEnable(InputFieldEnableModel(true, true))
    fragment?.get()?.removeSchedule(false)
}
