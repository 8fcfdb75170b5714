package edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * Describes the styles for the IconButton.
 *
 * Set specific color values for normal or pressed states of the button.
 *
 * @param background Sets the drawableRes for the IconButton's background in the normal state.
 *
 * @param backgroundColor Sets the colorRes for the IconButton's background in the normal state.
 *
 * @param iconTintColor Sets the colorRes for the IconButton's icon tint.
 *
 * @param colorStateList Sets the backgroundTintList for the button.
 */
data class IconButtonColorStyle(
    @DrawableRes var background: Int? = null,
    @ColorRes var backgroundColor: Int? = null,
    @ColorRes var iconTintColor: Int? = null,
    var colorStateList: ColorStateList? = null,
) : Serializable
