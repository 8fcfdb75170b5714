/*
 * Optional height and width for the input field, both given as dimension resource ids.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.DimenRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import java.io.Serializable

/**
 * Both sizes default to null, meaning unset.
 */
data class InputSizesStyle(
    @DimenRes
    var inputHeight: Int? = null,
    @DimenRes
    var inputWidth: Int? = null
): Serializable, ComponentStyle
