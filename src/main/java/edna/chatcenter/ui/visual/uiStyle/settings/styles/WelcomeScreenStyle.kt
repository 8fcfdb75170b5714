package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

import java.io.Serializable

/**
 * Welcome Screen Style settings class
 *
 * Class to provide an opportunity to tweak the styles of view components in the Welcome screen.
 *
 * [ComponentStyle]
 */
data class WelcomeScreenStyle(
	var welcomeScreenTitle: TextMessageStyle,
	var welcomeScreenSubtitle: TextMessageStyle,
	var welcomeScreenImage: ImagesChatStyle,
	@ColorRes var backgroundColor: Int?
) : Serializable,
	ComponentStyle
