/*
 * Holds the drawable and color resource IDs for the chat screen's icon buttons. Each field is
 * seeded from a ChatColors or ChatImages value when the object is built. The fields are mutable,
 * and IconButtonViewSelector reads them on every get call. So a value reassigned before that call
 * replaces the theme default for the matching button. Several fields share one theme source; for
 * example, attachColor and quoteReplyIconColor both start from colors.main.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

class IconButtonComponent(
    internal val context: Context,
    colors: ChatColors,
    images: ChatImages,
) {

    // DRAWABLE RES
    @DrawableRes
    var backBtnImage = images.backBtn

    @DrawableRes
    var attachIcon = images.attachIcon

    @DrawableRes
    var quoteReplyIcon = images.attachmentQuoteIcon

    /**
     * Read only by the QUOTE_REPLY branch of the selector.
     */
    @ColorRes
    var quoteReplyIconColor = colors.main

    @DrawableRes
    var voiceBtnBackgroundImage = images.voiceBtnBackground

    @DrawableRes
    var voiceBtnIcon = images.voiceBtnIcon

    @DrawableRes
    var sendBtnIcon = images.sendBtn

    @DrawableRes
    var quoteClearBtnIcon = images.quoteClearBtn

    @DrawableRes
    var clearSearchBtnIcon = images.clearSearch

    @DrawableRes
    var menuIcon = images.menuIcon

    @DrawableRes
    var downloadIcon = images.downloadIcon

    @DrawableRes
    var searchIcon = images.searchIcon

    @DrawableRes
    var copyIcon = images.copyIcon

    @DrawableRes
    var replyIcon = images.replyIcon

    /**
     * playIcon and pauseIcon are shared by both the incoming and outgoing play/pause buttons, so
     * changing either affects both.
     */
    @DrawableRes
    var playIcon = images.playIcon

    @DrawableRes
    var pauseIcon = images.pauseIcon

    // COLOR RES
    @ColorRes
    var backButtonColor = colors.backButton

    /**
     * Starts from the same color as chatToolbarInverseIconTint below. This field tints only
     * INVERTED_BACK, while that one tints COPY and REPLY, so reassigning one leaves the other
     * unchanged.
     */
    @ColorRes
    var chatToolbarInverseIconTintColor = colors.chatToolbarInverseIconTint

    @ColorRes
    var attachColor = colors.main

    @ColorRes
    var voiceBtnBackgroundColor = colors.voiceBtnBackground

    @ColorRes
    var voiceBtnIconTintColor = colors.voiceBtnIconColor

    @ColorRes
    var sendBtnIconTintColor = colors.sendBtnIconColor

    @ColorRes
    var searchIconsTintColor = colors.searchIcon

    @ColorRes
    var toolbarContextMenuColor = colors.toolbarContextMenu

    @ColorRes
    var chatToolbarInverseIconTint = colors.chatToolbarInverseIconTint

    @ColorRes
    var playPauseIncomingTintColor = colors.outgoingBubble

    @ColorRes
    var playPauseOutgoingTintColor = colors.incomingBubble

    @ColorRes
    var quoteClearIconColor = colors.quoteClearIcon

    /**
     * Tints the SEARCH button. searchIconsTintColor, seeded from the same color, tints
     * CLEAR_SEARCH instead.
     */
    var searchIconColor = colors.searchIcon


}
