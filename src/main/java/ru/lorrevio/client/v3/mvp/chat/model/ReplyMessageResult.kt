/*
 * Pairs the reply's message info with the reply text.
 */
package ru.lorrevio.client.v3.mvp.chat.model

import ru.lorrevio.client.core_module.entities.chat.ReplyMessageInfo

data class ReplyMessageResult(val replyMessageInfo: ReplyMessageInfo, val message: CharSequence)
