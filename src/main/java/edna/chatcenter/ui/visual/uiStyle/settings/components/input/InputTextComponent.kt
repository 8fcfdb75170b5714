package edna.chatcenter.ui.visual.uiStyle.settings.components.input

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTypography

/**
 * Input field style whose defaults are taken from the theme colors, images and typography when it
 * is created; every property is var and may be overridden afterwards.
 */
internal data class InputTextComponent(
    internal val context: Context,
    private val colors: ChatColors,
    private val texts: ChatTexts,
    private val images: ChatImages,
    private val typography: ChatTypography
) {

    /**
     * Style of general big texts.
     */
    var bigTextSize: ChatFontStyle = typography.big

    /**
     * Path to font used for toolbar title.
     */
    var toolbarTitleFontPath: String? = typography.toolbarTitleFontPath

    /**
     * Path to default regular font.
     */
    var defaultFontRegularPath: String? = typography.defaultFontRegularPath

    /**
     * Color of text in search bar.
     */
    @ColorRes
    var searchBarTextColor: Int = colors.searchBarText

    /**
     * Color of hint text in chat toolbar.
     */
    @ColorRes
    var chatToolbarHintTextColor: Int = colors.chatToolbarHintText

    /**
     * Background color of input field.
     */
    @ColorRes
    var inputFieldBackgroundColor: Int = colors.inputFieldBackground

    /**
     * Color of text in input field.
     */
    @ColorRes
    var inputMessageColor: Int = colors.inputMessage

    /**
     * Color of hint text in input field.
     */
    @ColorRes
    var inputMessageHintColor: Int = colors.inputMessageHint

    /**
     * Color of text in search field.
     */
    @ColorRes
    var searchTextColor: Int = colors.searchText

    /**
     * Color of hint text in search field.
     */
    @ColorRes
    var searchHintTextColor: Int = colors.searchHint

    /**
     * Background image for input field.
     */
    @DrawableRes var chatInputBackgroundImage: Int = images.chatInputBackground

    /**
     * Hint text in search field.
     */
    @StringRes var searchMessageHintText: Int = R.string.ecc_search_placeholder_title

    /**
     * Hint text in input field.
     */
    @StringRes var inputTextHint: Int = R.string.ecc_input_placeholder

    /**
     * Height of input field.
     */
    @DimenRes var inputHeight: Int = R.dimen.ecc_input_height

    /**
     * Margins of main input field.
     */
    var inputMessageMargins: SideSize = SideSize(
        left = R.dimen.ecc_margin_zero,
        top = R.dimen.ecc_margin_zero,
        right = R.dimen.ecc_margin_zero,
        bottom = R.dimen.ecc_margin_zero,
    )

    /**
     * Paddings of main input field.
     */
    var inputMessagePaddings: SideSize =
        SideSize(
            left = R.dimen.ecc_margin_zero,
            top = R.dimen.ecc_margin_zero,
            right = R.dimen.ecc_margin_zero,
            bottom = R.dimen.ecc_margin_zero,
        )

    /**
     * Margins of fast message input field.
     */
    var fastInputMessageMargins: SideSize = SideSize(
        left = R.dimen.ecc_margin_big,
        top = R.dimen.ecc_margin_zero,
        right = R.dimen.ecc_margin_zero,
        bottom = R.dimen.ecc_margin_zero,
    )
}
