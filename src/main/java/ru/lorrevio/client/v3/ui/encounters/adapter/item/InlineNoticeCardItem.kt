/*
 * Shows a notice form inside the stack; a blocking notice cannot be dragged away.
 */
package ru.lorrevio.client.v3.ui.encounters.adapter.item

import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

class InlineNoticeCardItem(
    val inlineNotice: NoticeFormInfo
) : CardItem() {

    override val isDraggable: Boolean
        get() = !inlineNotice.blocking
}
