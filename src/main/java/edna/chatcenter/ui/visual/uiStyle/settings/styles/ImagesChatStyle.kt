/*
 * Groups optional settings for an image component: background, mask and image resource ids, size,
 * tint color resource, borders and paddings.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize

import java.io.Serializable

/**
 * Every property defaults to null, so an empty instance is valid; for Java serialization to
 * succeed, the nested style objects must be serializable too.
 */
data class ImagesChatStyle(
    var background: BackgroundStyle? = null,

    @DrawableRes
    var mask: Int? = null,

    @DrawableRes
    var imageResId: Int? = null,

    var size: ViewSizeStyle? = null,

    @ColorRes
    var tintColor: Int? = null,

    var borders: SideSize? = null,
    var paddings: SideSize? = null
) : Serializable, ComponentStyle
