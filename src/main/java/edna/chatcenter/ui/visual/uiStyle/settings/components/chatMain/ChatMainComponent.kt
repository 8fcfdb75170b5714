/*
 * Collects the main chat screen's styling as mutable resource IDs, each seeded once at
 * construction from the ChatColors and ChatTexts passed in. Those two objects are not kept, so
 * later changes to them do not reach this one. Context and typography are stored for internal use.
 * The color and text fields hold resource IDs rather than resolved colors or strings, so an
 * override must assign an R.color or R.string ID.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.chatMain

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTypography

class ChatMainComponent(
    internal val context: Context,
    internal val typography: ChatTypography,
    colors: ChatColors,
    texts: ChatTexts,
) {

    @ColorRes
    var chatBackgroundColor: Int = colors.chatBackground

    @ColorRes
    var messagesHighlightingColor: Int = colors.messageHighlighting

    @ColorRes
    var iconsTintColor: Int = colors.bodyIconsTint

    @ColorRes
    var statusBarColor: Int = colors.statusBar

    @ColorRes
    var emptyStateBackgroundColor: Int = colors.emptyStateBackground

    @ColorRes
    var iconsAndSeparatorsColor: Int = colors.separators

    @ColorRes
    var unreadMsgStickerColor = colors.unreadMsgSticker

    // Starts out with the same color as the regular unread sticker
    @ColorRes
    var unreadMsgStickerUpColor = colors.unreadMsgSticker

    var swipeRefreshColors = colors.swipeRefreshColors

    @ColorRes
    var microphoneColor = colors.microphone

    @ColorRes
    var disabledColor = colors.disabledColor

    /**
     * Nullable, unlike the color fields, so the title can be left with no string resource.
     */
    @StringRes
    var chatNavigationBarTitleText: Int? = texts.chatNavigationBarTitle

    @StringRes
    var chatNavigationBarSubtitleText: Int? = texts.chatNavigationBarSubtitle

    @ColorRes
    var popupBackgroundColor = colors.popupsBackground

    @ColorRes
    var messagePopupMenuBackgroundColor = colors.messagePopupMenuBackground
}
