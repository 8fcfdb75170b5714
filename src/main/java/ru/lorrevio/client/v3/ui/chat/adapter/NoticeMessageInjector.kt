/*
 * Puts one notice item at the front of a chat item list when three things hold: no more messages
 * can be loaded, at least one message exists and the warning flag is set. Otherwise the input list
 * is returned as it is. The notice text and signature come from string resources chosen by the
 * notice type.
 */
package ru.lorrevio.client.v3.ui.chat.adapter

import android.content.Context
import com.mamba.lite.R
import ru.lorrevio.client.v3.ui.chat.adapter.model.ChatItem
import unnamed.ChatItemInjector
import ru.lorrevio.client.v3.ui.chat.adapter.model.NoticeMessageChatItem

class NoticeMessageInjector(
    private val context: Context,
    private val canLoadMore: Boolean,
    private val showWaringMessage: Boolean,
    private val messagesCount: Int,
    private val noticeMessageType: NoticeMessageType
) : ChatItemInjector {

    enum class NoticeMessageType {
        GO_OUTSIDE_WARNING
    }

    override fun injectNoticeMessage(items: List<ChatItem>): List<ChatItem> {
        var resultList = items
        // Example: canLoadMore false, messagesCount 3 and showWaringMessage true add the notice at
        // index 0, while messagesCount 0 adds nothing.
        if (!canLoadMore && messagesCount > 0) {
            if (showWaringMessage) {
                val resultListMut = resultList.toMutableList()
                resultListMut.add(0, createNoticeItem(context,noticeMessageType))
                resultList = resultListMut
            }
        }
        return resultList
    }

    private fun createNoticeItem(context: Context,noticeMessageType: NoticeMessageType) : NoticeMessageChatItem {
       // The when is exhaustive over the enum, so a new constant needs its own branch here.
       return when(noticeMessageType) {
            NoticeMessageType.GO_OUTSIDE_WARNING -> {
                NoticeMessageChatItem(
                    message = context.resources.getString(R.string.chat_message_notice_go_outside_warning),
                    sign = context.resources.getString(R.string.setting_support),
                )
            }
        }
    }
}
