/*
 * Defines the fixed set of actions a chat message menu can offer, each with a string resource, an
 * icon and a menu item style. Only Delete uses the destructive style. The class is Parcelable, so
 * its objects can be put into Android bundles. The companion object supplies ready-made action
 * lists and maps legacy dialog items to actions by their string id.
 */
package ru.lorrevio.client.v3.ui.chat.action.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.mvp.common.model.dialog.action.ActionDialogItem
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle

@Parcelize
sealed class ChatMessageActionVo(
    @StringRes
    val textResId: Int,
    @DrawableRes
    val iconResId: Int,
    val style: ContextualMenuItemStyle = ContextualMenuItemStyle.DEFAULT,
) : Parcelable {
    data object Reply : ChatMessageActionVo(R.string.ecc_reply, R.drawable.ic_reply)
    data object Edit : ChatMessageActionVo(R.string.edit, R.drawable.ic_edit)
    data object Copy: ChatMessageActionVo(R.string.action_copy, R.drawable.ic_copy_20dp)
    data object Delete : ChatMessageActionVo(R.string.button_delete, R.drawable.ic_trash, ContextualMenuItemStyle.DESTRUCTIVE)

    companion object {

        /**
         * These are three prebuilt sets: all four actions, Reply with Copy, and Copy alone.
         */
        val allActions: List<ChatMessageActionVo> = listOf(Reply, Edit, Copy, Delete)
        val replyAndCopyActions: List<ChatMessageActionVo> = listOf(Reply, Copy)
        val copyActions: List<Copy> = listOf(Copy)

        /**
         * The mapping matches only the exact id string. For example, "ACTION_COPY" gives Copy,
         * while any id other than the four listed throws IllegalStateException to the caller.
         */
        @Deprecated("Переделать как и ActionDialogItem, а в общем заменить на sealed")
        fun fromDialogItem(from: ActionDialogItem) =
            when(from.id) {
                "ACTION_ANSWER" -> Reply
                "ACTION_DELETE" -> Delete
                "ACTION_COPY" -> Copy
                "ACTION_EDIT" -> Edit
                else -> throw IllegalStateException("Не поддерживаемый id для ActionDialogItem")
            }
    }
}
