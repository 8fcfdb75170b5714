package ru.lorrevio.client.v3.ui.chat.message

/**
 * Callback-обработчик для отправки событий об изменении текста
 */
internal class TypingTextEventCallback(
    private val model: ChatMessagePanelViewModel,
): () -> Unit {

    /**
     * Passed to the typing synchronizer as its event action.
     */
    override fun invoke() {
        model.notifyTextTyping()
    }
}
