/*
 * Feeds each reply info from the interactor's flow to ReplyMessageCollector.
 */
package ru.lorrevio.client.v3.ui.chat.message

internal suspend fun observeReplyMessages(model: ChatMessagePanelViewModel) {
    model.chatInteractor.replyInfoFlow
        .collect(ReplyMessageCollector(model))
}
