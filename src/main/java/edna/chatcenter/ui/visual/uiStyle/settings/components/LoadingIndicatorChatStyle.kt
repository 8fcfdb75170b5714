/*
 * Holds the background color and loader image resource ids for a loading indicator, as a
 * serializable data class.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import java.io.Serializable

data class LoadingIndicatorChatStyle(
        @ColorRes var backgroundColor: Int,
        @DrawableRes var loaderImage: Int
): Serializable {
}
