/*
 * Pairs the tint color and loader image resource IDs for one loading indicator, as
 * LoadingIndicatorViewSelector returns them.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle

import java.io.Serializable

data class LoadingIndicatorChatStyle internal constructor(
        @ColorRes var tintColor: Int,
        @DrawableRes var loaderImage: Int
) : Serializable, ComponentStyle
