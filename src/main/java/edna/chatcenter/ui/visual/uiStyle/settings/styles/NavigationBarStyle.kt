package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.SpannableTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import java.io.Serializable

/**
 * Style for the chat navigation bar. Both colors are color resource ids, not ARGB values.
 * Serializable so it can travel in a Bundle or Intent; every nested style must also be
 * Serializable or serialization fails at runtime. A null isStatusBarLightIcons leaves the icon
 * tone unset by this style. With isVisible false the chat shows no back button, title or subtitle.
 */
data class NavigationBarStyle(
    @ColorRes var backgroundColor: Int,
    @ColorRes var statusBarColor: Int,
    var isStatusBarLightIcons: Boolean? = null,
    var visibleShadow: Boolean,
    var centerToolbarText: Boolean,
    val closeButtonEnabled: Boolean,
    val chatSubtitleEnabled: Boolean,

    var backButton: IconButtonChatStyle,
    var invertedBackButton: IconButtonChatStyle,
    var searchButton: IconButtonChatStyle,
    var copyButton: IconButtonChatStyle,
    var replyButton: IconButtonChatStyle,
    var menuButton: IconButtonChatStyle,
    var toolbarHeaderText: TextMessageStyle,
    var toolbarSubtitleText: TextMessageStyle,
    var toolbarSpannableHeaderText: SpannableTextStyle,
    var isVisible: Boolean = true
) : Serializable, ComponentStyle
