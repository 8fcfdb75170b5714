/*
 * Mutable, serializable balloon style with optional text size, text and background colors, a
 * background drawable and text, all null by default.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle

import java.io.Serializable

data class BalloonsChatStyle(
    @DimenRes
    var balloonsTextSize: Int? = null,
    @ColorRes
    var balloonsTextColor: Int? = null,
    @ColorRes
    var balloonsBackgroundColor: Int? = null,
    @DrawableRes
    var balloonBackground: Int? = null,
    var balloonText: String? = null
) : Serializable, ComponentStyle {
    /**
     * True once any of the four resource fields is set; balloonText does not count, so a style
     * holding only text yields false.
     */
    val isToastStyleable: Boolean
        get() = balloonsTextSize != null || balloonsTextColor != null || balloonsBackgroundColor != null || balloonBackground != null
}
