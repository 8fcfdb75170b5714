/*
 * Holds mutable loader images and tint colors, copied from the theme's ChatColors and ChatImages
 * once at construction, so later theme changes do not reach these fields.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

class LoadingIndicatorComponent internal constructor(
        internal val context: Context,
        colors: ChatColors,
        images: ChatImages
) {

    /**
     * Used by PAGE, INCOMING_MESSAGE and OUTGOING_MESSAGE; only SEARCH uses searchLoaderImage.
     */
    @DrawableRes
    var loaderImage =  images.loader
    @DrawableRes
    var searchLoaderImage =  images.searchLoader
    @ColorRes
    var searchTintColor = colors.searchLoaderTint
    @ColorRes
    var pageTintColor = colors.main
    @ColorRes
    var incomingMessageTintColor = colors.main
    @ColorRes
    var outgoingMessageTintColor = colors.incomingBubble

}
