// Stand-in for the missing part of the edna chat center SDK: the style of the file download button.
package edna.chatcenter.ui.visual.uiStyle.settings.components.circularProgressButton

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import java.io.Serializable

data class CircularProgressButtonStyle(
    @DrawableRes val startDownloadImageResId: Int,
    @ColorRes val startDownloadColorTintResId: Int,
    @DrawableRes val inProgressImageResId: Int,
    @ColorRes val inProgressColorTintResId: Int,
    @DrawableRes val completedImageResId: Int,
    @ColorRes val completedColorTintResId: Int,
    @ColorRes val backgroundColorTint: Int,
) : Serializable, ComponentStyle
