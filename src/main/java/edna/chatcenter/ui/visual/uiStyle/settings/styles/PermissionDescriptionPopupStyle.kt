/*
 * Holds styling for a permission description popup: image and description text may be null, while
 * both buttons are required.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import java.io.Serializable

/**
 * Serializable, so each non-null nested style must also be Serializable or serialization fails at
 * runtime.
 */
data class PermissionDescriptionPopupStyle(
    var image: ImageChatStyle? = null,
    var descriptionText: TextMessageStyle? = null,
    var allowButton: TextButtonChatStyle,
    var closeButton: TextButtonChatStyle
) : Serializable
