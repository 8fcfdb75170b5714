/*
 * Holds the style settings for chat search. It has nullable sub-styles for the title, subtitle,
 * icons, input and results. It also has resource ids for result rows, the empty state and
 * highlighting. Each id is read from the given colors or images once, when the object is built, so
 * later changes there do not reach it. Every property stays mutable so each field can be
 * overridden on its own.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts
import java.io.Serializable

/**
 * As a data class, its equals, hashCode, toString and copy use only these four constructor values.
 * They ignore every property declared in the body, and copy() gives those properties their initial
 * values again.
 */
data class SearchChatComponent (internal val context: Context, internal val colors: ChatColors, internal val images: ChatImages, internal val texts: ChatTexts):
        Serializable,
        ComponentStyle {

    var searchTitleText: TextMessageStyle? = null
    var searchSubtitleText: TextMessageStyle? = null
    var searchIcon: IconButtonChatStyle?  = null
    var clearSearch: IconButtonChatStyle?  = null
    var textInput: InputChatStyle?  = null

    var searchResultsStyle: SearchResultsStyle? = null

    @ColorRes
    var searchResultBackground = colors.searchResultBackground
    @ColorRes
    var searchResultsItemNameTextColor = colors.searchResultsItemNameText
    @ColorRes
    var searchResultsItemMessageTextColor = colors.searchResultsItemMessageText
    @ColorRes
    var searchResultsItemDateTextColor = colors.searchResultsItemDateText
    @ColorRes
    var searchResultsDividerColor = colors.searchResultsDivider
    @DrawableRes
    var searchResultsItemRightArrowDrawable = images.searchResultsItemRightArrow
    @ColorRes
    var searchResultsItemRightArrowTintColor = colors.searchResultsItemRightArrowTint

    @DrawableRes
    var searchResultsNoItemsImageDrawable = images.searchResultNoItemsImage
    @ColorRes
    var searchResultsNoItemsTextColor = colors.searchResultNoItemsText

    @ColorRes
    var searchResultsItemHighlightColor = colors.searchHighlight

    var searchLoaderColor: Int? = null
}
