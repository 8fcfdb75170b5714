/*
 * Mutable audio message style with a required play/pause drawable, plus an optional icon button
 * style and seeker thumb radius dimension.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle

import java.io.Serializable

/**
 * Serializing succeeds only if iconStyle is null or itself serializable.
 */
data class AudioChatStyle(
    @DrawableRes
    var playPauseIcon: Int,
    var iconStyle: IconButtonChatStyle?,
    @DimenRes
    var seekerThumbRadius: Int?
) : Serializable
