/*
 * Describes a loading indicator together with an optional size, given as a dimension resource id,
 * and optional text styled as a text message.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.DimenRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator.LoadingIndicatorChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import java.io.Serializable

/**
 * This is a plain class rather than a data class, so it has no generated equals, copy or toString.
 */
class LoaderChatStyle(
    var loader: LoadingIndicatorChatStyle,
    @DimenRes
    var size: Int? = null,
    var text: TextMessageStyle? = null
) : Serializable, ComponentStyle
