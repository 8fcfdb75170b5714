/*
 * Collects the resource ids for the balloon and its error toast texts, taking each default from
 * the given colors, images and texts at construction. Every field is a mutable var, so a caller
 * can override any default afterwards. The Int ids are copied when the object is built, so later
 * changes to those theme objects do not reach it.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.balloon

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts

internal class BalloonComponent(
    internal val context: Context,
    colors: ChatColors,
    images: ChatImages,
    texts: ChatTexts
) {

    @ColorRes
    var balloonTextColor: Int = colors.balloonText

    @ColorRes
    var balloonBackgroundColor: Int = colors.balloonBackground

    /**
     * Text size is the one value here that is fixed to a library dimension rather than taken from
     * the theme objects.
     */
    @DimenRes
    var balloonTextSize: Int = R.dimen.ecc_text_medium

    @DrawableRes
    var balloonBackgroundImage: Int = images.balloonBackground

    @StringRes
    var settingsNotLoadedToastErrorText: Int? = texts.settingsNotLoadedToastErrorText

    @StringRes
    var historyNotLoadedToastErrorText: Int? = texts.historyNotLoadedToastErrorText

    @StringRes
    var attachmentSettingsNotLoadedToastErrorText: Int? = texts.attachmentSettingsNotLoadedToastErrorText

    @StringRes
    var libraryNotInitializedToastErrorText: Int? = texts.libraryNotInitializedToastErrorText
}
