/*
 * Collects input text changes and sends a throttled typing notification for each one, except a
 * change arriving while the model's inputUpdating flag is set.
 */
package ru.lorrevio.client.v3.ui.chat.message

import kotlinx.coroutines.flow.FlowCollector

internal class TextChangedCollector(
    private val model: ChatMessagePanelViewModel,
): FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        onTextChanged(value)
    }

    private suspend fun onTextChanged(chars: CharSequence) {

        // The flag skips exactly one emission: it is reset here, so the next change notifies
        // again.
        if (model.inputUpdating) {
            model.inputUpdating = false
            return
        }

        // Отправляем событие печати
        model.typingSynchronizer.notifyThrottled()


    }
}
