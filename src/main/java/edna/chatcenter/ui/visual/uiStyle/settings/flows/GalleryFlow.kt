/*
 * Bundles the style settings for the gallery screen: navigation bar, author and date text styles,
 * image background color and the permission description popup.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.flows

import androidx.annotation.ColorInt
import edna.chatcenter.ui.visual.uiStyle.settings.styles.NavigationBarStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.PermissionDescriptionPopupStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

import java.io.Serializable

data class GalleryFlow(
    var navigationBarStyle: NavigationBarStyle,
    var screenAuthor: TextMessageStyle,
    var screenDate: TextMessageStyle,
    @ColorInt
    var imageScreenBackgroundColor: Int,
    var permissionDescriptionPopupStyle: PermissionDescriptionPopupStyle)
    : Serializable
