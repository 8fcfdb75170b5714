/*
 * Holds the resource IDs that style the attachment buttons and the send icon. Each value is copied
 * from the theme's colors, texts and images when the object is built. The properties are plain
 * vars, so a later edit replaces one value without touching the others. TextImageViewSelector
 * reads them on every get call to build one TextImageStyle per button.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.textImage

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts

/**
 * Only the four constructor values take part in the generated equals, hashCode and copy, so
 * instances whose vars differ still compare equal, and copy resets every var to its theme default.
 */
data class TextImageComponent(
    internal val context: Context,
    private val colors: ChatColors,
    private val texts: ChatTexts,
    private val images: ChatImages,
) {
    // ---------------- ATTACHMENT BUTTONS SIZES ---------------- //
    var bottomButtonsTextSize = R.dimen.ecc_text_small

    // Attachment buttons elevation
    var bottomButtonsElevation: Int = R.dimen.ecc_bottom_buttons_elevation

    // Send button icon elevation
    var sendIconElevation: Int = bottomButtonsElevation

    // ---------------- ATTACHMENT BUTTONS TEXTS ---------------- //
    @StringRes
    var bottomFileText: Int? = texts.file

    /**
     * Nullable like the file label, and the selector passes a null through to the style as it is.
     */
    @StringRes
    var bottomCameraText: Int? = texts.camera

    @StringRes
    var bottomGalleryText: Int? = texts.gallery

    //---------------- ATTACHMENT BUTTONS TEXTS COLOR ---------------- //
    @ColorRes
    var bottomFileTextColor: Int = colors.main

    @ColorRes
    var bottomCameraTextColor: Int = colors.main

    @ColorRes
    var bottomGalleryTextColor: Int = colors.main

    // ---------------- ATTACHMENT BUTTONS STYLES ---------------- //
    @ColorRes
    var bottomButtonsBackgroundColor: Int = colors.bottomButtonsBackground

    /**
     * Starts equal to the buttons' background but is a separate var, so changing one later leaves
     * the other as it was.
     */
    @ColorRes
    var sendIconBackgroundColor: Int = colors.bottomButtonsBackground

    @ColorRes
    var bottomButtonsTintColor: Int = colors.main

    @ColorRes
    var sendIconTintColor: Int = colors.main

    @ColorRes
    var sentTextColor: Int = colors.bottomButtonTextColor

    @DrawableRes
    var bottomFileIcon: Int = images.attachmentFileIcon

    @DrawableRes
    var bottomCameraIcon: Int = images.attachmentCameraIcon

    @DrawableRes
    var bottomGalleryIcon: Int = images.attachmentGalleryIcon

    @DrawableRes
    var attachmentSendIcon: Int = images.attachmentSendIcon
}
