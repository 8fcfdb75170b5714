/*
 * Serializable popup menu style that pairs a background color resource ID with the text style used
 * for menu items.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes

import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

import java.io.Serializable

data class MessagePopupMenuStyle(@ColorRes var backgroundColor: Int,
                                 var menuItem: TextMessageStyle): Serializable
