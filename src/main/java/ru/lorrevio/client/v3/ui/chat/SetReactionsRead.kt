/*
 * Sends read marks for the current profile's unread reactions on the shown messages, one batch per
 * call.
 */
package ru.lorrevio.client.v3.ui.chat

import ru.lorrevio.client.v3.ui.chat.model.MessageVO

internal suspend fun ChatScreenViewModel.setReactionsRead(viewItems: List<MessageVO>) {
    // A message qualifies only with a bubble configuration, a uuid not already pending, and an
    // unread reaction from profileId; for example, five items with two such messages send two
    // uuids.
    val numbers = viewItems
        .filter { viewMessage ->
            !seenKeys.contains(viewMessage.bubbleConfigurationOrNull?.uuid) &&
                    viewMessage.bubbleConfigurationOrNull?.status?.reactions?.any { reaction ->
                        reaction.userId == profileId && !reaction.isRead
                    } == true
        }
        .mapNotNull { it.bubbleConfigurationOrNull?.uuid }

    if (numbers.isNotEmpty()) {
        // Keys stay marked while the request runs so the same messages are not sent again
        seenKeys.addAll(numbers)
        chatRepository.markReactionsRead(numbers, profileId)
        seenKeys.removeAll(numbers.toSet())
    }
}
