/*
 * Turns transport errors into UI feedback, and does nothing if the view is not started. A
 * SEND_MESSAGE error after the client info answer only marks the message with that correlation id
 * as FAILED and returns without logging. A NetworkException shows the styled network error text.
 * Any other error shows its own message only if the fragment is resumed. Every error that passes
 * the early returns is logged.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.transport.NetworkException
import edna.chatcenter.core.transport.TransportException
import edna.chatcenter.ui.visual.uiStyle.getFlows
import kotlinx.coroutines.flow.FlowCollector

internal class TransportExceptionCollector(
    private val controller: ChatController,
) : FlowCollector<TransportException> {

    override suspend fun emit(value: TransportException) {
        if (!controller.isViewStarted()) return
        if ((controller.chatState.getCurrentState() == ChatStateEnum.CLIENT_INFO_ANSWER_RECEIVED) &&
            (value.message?.contains("SEND_MESSAGE") == true)
        ) {
            // With a blank correlation id no message is marked, but the error is still consumed
            // here.
            if (!value.correlationId.isNullOrBlank()) {
                controller.fragment?.get()
                    ?.setMessageState(value.correlationId, null, MessageStatus.FAILED)
            }
            return
        }

        if (value is NetworkException) {
            val networkEx = getFlows(controller.appContext).chatFlow.errorScreenMessage.networkErrorText
            controller.fragment?.get()
                ?.showErrorView(controller.appContext.getString(networkEx))
        } else if (controller.fragment?.get()?.isResumed == true) {
            controller.fragment?.get()
                ?.showErrorView(value.message)
        }
        LoggerEdna.error("subscribeToTransportException ", value)
    }
}
