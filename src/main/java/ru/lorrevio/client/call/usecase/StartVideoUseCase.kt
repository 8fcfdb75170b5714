/*
 * Toggles the camera for a ready conversation that has an SDK conversation attached. When the
 * camera is off, the server is told to start video for that conversation id, and its result is
 * ignored. When the camera is on, only the local camera is switched off and the server is not
 * told.
 */
package ru.lorrevio.client.call.usecase

import javax.inject.Inject

import ru.lorrevio.client.call.conversation.CurrentConversation
import ru.lorrevio.client.call.device.ConversationVideoController
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.CallController

class StartVideoUseCase @Inject constructor(
    private val callController: CallController,
    private val conversationVideoController: ConversationVideoController,
) {
    operator fun invoke(conversation: CurrentConversation) {
        if (conversation.hasReadyConversation) {
            conversation.conversation?.let { externalConversation ->
                val video = conversationVideoController.isCameraEnabled
                val startVideo = !video
                if (startVideo) {
                    callController.startCallVideo(
                        externalConversation.conversationId,
                        object : Callbacks.ApiSuccessCallback {
                        override fun onSuccess() = Unit //ignore

                        override fun onError(processErrorInfo: ProcessErrorInfo?) = Unit //ignore
                    })
                }
                // This runs in both branches without waiting for the server, so the camera state
                // changes whatever the request returns.
                conversationVideoController.setCameraEnabled(startVideo)
            }
        }
    }
}
