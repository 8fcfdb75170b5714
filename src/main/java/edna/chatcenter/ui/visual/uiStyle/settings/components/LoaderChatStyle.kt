/*
 * Groups the loader's indicator style, an optional size dimension and its text style into one
 * serializable setting.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components

import androidx.annotation.DimenRes

import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

import java.io.Serializable

class LoaderChatStyle(
        var loader: LoadingIndicatorChatStyle,
        @DimenRes var size: Int?,
        var text: TextMessageStyle
): Serializable {
}
