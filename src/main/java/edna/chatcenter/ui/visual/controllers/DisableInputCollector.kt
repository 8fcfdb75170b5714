/*
 * Applies a disable-input flag: it records the flag on the controller, then on the main thread
 * derives an input enable model and pushes it and the recorded flag to the fragment. Emissions are
 * dropped until the view has started and the controller is active.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.InputFieldEnableModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class DisableInputCollector(private val controller: ChatController) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!controller.isViewStarted() || !controller.isControllerActive) return

        controller.setInputDisabled(value)

        withContext(Dispatchers.Main) {
            // The flag can only switch things off. With an existing model, true clears both fields
            // and false leaves them as they were. Without one, both fields become the negated
            // flag, so false enables both.
            val enableModel = controller.enableModel?.let { model ->
                model.copy(
                    isEnabledInputField = model.isEnabledInputField && !value,
                    isEnabledSendButton = model.isEnabledSendButton && !value
                )
            } ?: InputFieldEnableModel(
                isEnabledInputField = !value,
                isEnabledSendButton = !value
            )

            LoggerEdna.info("Проверка блока инпута в  \"subscribeToDisableInput(...)\"")

            // Не нужно дополнительно проверять fragment, так как используем безопасный вызов
            controller.fragment?.get()?.updateInputEnable(enableModel)
            controller.fragment?.get()?.updateChatAvailabilityMessage(enableModel, controller.isInputDisabled())
        }
    }
}
