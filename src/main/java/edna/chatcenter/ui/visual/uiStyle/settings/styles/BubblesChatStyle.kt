/*
 * Holds the styling for a chat bubble component: an optional drawable resource, a required tint
 * color resource, optional margins and paddings, and an avatar flag.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize

import java.io.Serializable

/**
 * tintColor has no default, so every instance must be given one; showAvatar defaults to true.
 */
data class BubblesChatStyle(
    @DrawableRes
    var imageResId: Int? = null,

    @ColorRes
    var tintColor: Int,

    var margins: SideSize? = null,
    var paddings: SideSize? = null,
    var showAvatar: Boolean = true
) : Serializable, ComponentStyle
