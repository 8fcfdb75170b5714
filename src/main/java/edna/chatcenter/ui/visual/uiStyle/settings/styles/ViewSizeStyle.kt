package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.DimenRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle

import java.io.Serializable

/**
 * View Size Style settings class
 *
 * Class to provide an opportunity to tweak size of View components.
 *
 * [ComponentStyle]
 */
data class ViewSizeStyle(
	@DimenRes var height: Int? = null,
	@DimenRes var width: Int? = null
) : Serializable,
	ComponentStyle
