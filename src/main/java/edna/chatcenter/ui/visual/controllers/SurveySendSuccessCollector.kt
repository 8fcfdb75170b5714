/*
 * When a survey is sent, marks it as sent and clears the active survey on the main thread. This
 * happens only while the view is started, the controller is active and the scope is alive.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.extensions.withMainContext
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.Survey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class SurveySendSuccessCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope,
) : FlowCollector<Survey> {

    override suspend fun emit(value: Survey) {
        if (!controller.isViewStarted()) return
        if (!controller.isControllerActive) return
        if (!scope.isActive) return

        withMainContext {
            try {
                controller.setSurveyStateSent(value)
                controller.resetActiveSurvey()
            } catch (e: Exception) {
                LoggerEdna.error("subscribeToSurveySendSuccess ", e)
            }
        }
    }
}
