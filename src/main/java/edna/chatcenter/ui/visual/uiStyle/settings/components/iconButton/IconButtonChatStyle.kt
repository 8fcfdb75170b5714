package edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton

import androidx.annotation.DrawableRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import java.io.Serializable

/**
 * Change styles dynamically for specific icon buttons.
 *
 * @param style Describes the styles for the IconButton.
 * Set specific color values for normal or pressed states of the button.
 *
 * @param iconRes Sets the drawableRes for the IconButton's normal state.
 *
 * @param clickedStateIconRes Sets the drawableRes for the IconButton's pressed state.
 */
data class IconButtonChatStyle(
    var style: IconButtonColorStyle,
    @DrawableRes var iconRes: Int,
    @DrawableRes var clickedStateIconRes: Int? = null,
) : Serializable, ComponentStyle
