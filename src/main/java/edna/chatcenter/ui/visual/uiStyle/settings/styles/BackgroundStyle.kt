/*
 * Mutable, serializable background style holding an optional color resource and an optional
 * drawable resource, each left null when unset.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle

import java.io.Serializable

data class BackgroundStyle(
    @ColorRes
    var backgroundColor: Int? = null,
    @DrawableRes
    var backgroundDrawableRes: Int? = null
) : Serializable, ComponentStyle
