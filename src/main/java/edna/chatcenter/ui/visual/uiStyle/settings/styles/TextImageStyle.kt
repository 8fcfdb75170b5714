package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle

import java.io.Serializable

/**
 * Text and Image Style settings class
 *
 * Class to provide an opportunity to tweak Text message bundled with an Image.
 *
 * [ComponentStyle]
 */
open class TextImageStyle(
	@StringRes var text: Int? = null,
	@DimenRes var textSize: Int = R.dimen.ecc_text_small,
	@ColorRes var textColor: Int = R.color.ecc_chat_toolbar,
	@DrawableRes var icon: Int? = null,
	var drawablePosition: Int? = null,
	@ColorRes var backgroundColor: Int? = null,
	@ColorRes var tintColor: Int? = null,
	@DimenRes var elevation: Int? = null,
) : Serializable,
	ComponentStyle
