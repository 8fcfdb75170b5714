/*
 * Defines the fixed set of actions a chat's contextual menu can show, each carrying a string
 * resource, an icon resource and a menu item style that defaults to DEFAULT. Being Parcelable lets
 * an action be written to a Parcel, and the menu composable reads these three fields to build its
 * rows.
 */
package ru.lorrevio.client.v3.ui.chat.action

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.component.contextual.ContextualMenuItemStyle

sealed class ChatActionVo(
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int,
    val style: ContextualMenuItemStyle = ContextualMenuItemStyle.DEFAULT,
) : Parcelable {
    @Parcelize
    data object ShowPhotos : ChatActionVo(
        textResId = R.string.chat_show_images,
        iconResId = R.drawable.ic_image,
    )

    @Parcelize
    data object HidePhotos : ChatActionVo(R.string.hide_photos, R.drawable.ic_image)

    @Parcelize
    data object Block : ChatActionVo(
        textResId = R.string.chat_block,
        iconResId = R.drawable.ic_block,
    )

    /**
     * The title comes from the caller instead of being fixed, so one action type can show
     * different wording; it becomes textResId.
     */
    @Parcelize
    data class ReportAndBlock(
        @StringRes
        val titleResId: Int
    ) : ChatActionVo(
        textResId = titleResId,
        iconResId = R.drawable.ic_block_on_1,
    )

    @Parcelize
    data class RemoveBlock(
        @StringRes
        val titleResId: Int
    ) : ChatActionVo(
        textResId = titleResId,
        iconResId = R.drawable.ic_block,
    )

    @Parcelize
    data object ClearChat : ChatActionVo(
        textResId = R.string.chat_clear_chat,
        iconResId = R.drawable.ic_broom_20dp,
    )

    /**
     * The only action that overrides style, marking it DESTRUCTIVE.
     */
    @Parcelize
    data object DeleteForever : ChatActionVo(
        textResId = R.string.chat_remove_chat,
        iconResId = R.drawable.ic_trash,
        style = ContextualMenuItemStyle.DESTRUCTIVE,
    )
}
