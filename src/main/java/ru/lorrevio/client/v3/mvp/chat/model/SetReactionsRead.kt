/*
 * Marks the recipient's reactions as read in the repository, holding the affected uuids in
 * shownNoticeKeys while the suspending call runs.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.Message

private suspend fun setReactionsRead(messages: List<Message>, model: ChatScreenViewModel) {
    messages.filter {
        // A message qualifies only if its uuid is not already held and it has a recipient reaction
        // with a non-empty value; a null reaction list counts as none.
        it.uuid !in model.shownNoticeKeys && it.reactions?.any {
            it.userId == model.getRecipientId() && it.value.isNotEmpty()
        } ?: false
    }.mapNotNull {
        val uuid = it.uuid
        // Null uuids pass the first check but are dropped here.
        uuid
    }.let {
        // An empty list skips the repository call and leaves shownNoticeKeys untouched.
        if (it.isNotEmpty()) {
            model.shownNoticeKeys.addAll(it)
            model.chatRepository.markReactionsRead(it, model.getRecipientId())
            model.shownNoticeKeys.removeAll(it.toList())
        }
    }
}
