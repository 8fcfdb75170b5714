/*
 * Holds the image-related style settings of the chat UI as Android resource IDs (colour, drawable
 * and dimension IDs), not as resolved values. A caller builds ImageComponent from a ChatColors and
 * a ChatImages theme. Each mutable property copies its default from one of those themes, or from
 * the library's own R, at construction. Callers may then reassign any property to override that
 * single setting. Views that read these IDs must resolve them through a Context.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.image

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

/**
 * Being a data class, the generated equals, hashCode, toString and copy cover only context, colors
 * and images. So two instances built from the same themes compare equal even after different
 * property overrides, and copy() resets every override to its theme default.
 */
data class ImageComponent(
    internal val context: Context,
    private val colors: ChatColors,
    private val images: ChatImages,
) {
    /**
     * These colour IDs are read from colors once, when the object is built. Reassigning one later
     * changes only this component, never the ChatColors instance.
     */
    @ColorRes
    var imageScreenBackgroundColor: Int = colors.imageScreenBackground

    @ColorRes
    var chatBackgroundColor: Int = colors.chatBackground

    @ColorRes
    var bodyIconsTintColor: Int = colors.bodyIconsTint

    @ColorRes
    var rateStarColor: Int = colors.rateStar

    @ColorRes
    var chatErrorScreenImageTintColor: Int = colors.chatErrorScreenImageTint

    @ColorRes
    var quickRepliesTextColor: Int = colors.quickRepliesText

    @ColorRes
    var surveyUnselectedColorFilter: Int = colors.surveyUnselectedColorFilter

    @ColorRes
    var surveySelectedColorFilter: Int = colors.surveySelectedColorFilter

    /**
     * The drawable defaults come from images in the same way, read once when the object is built.
     */
    @DrawableRes
    var placeholderImage: Int = images.imagePlaceholder

    @DrawableRes
    var logoImage: Int = images.logoImage

    @DrawableRes
    var operatorAvatarPlaceholderImage: Int = images.operatorAvatarPlaceholder

    @DrawableRes
    var outgoingImageMask: Int = images.outgoingImageMask

    @DrawableRes
    var incomingImageMask: Int = images.incomingImageMask

    @DrawableRes
    var scrollDownButtonIcon: Int = images.scrollDownButtonIcon

    @DrawableRes
    var scrollDownBackgroundImage: Int = images.scrollDownBackground

    @DrawableRes
    var scrollUpButtonIcon: Int = images.scrollUpButtonIcon

    @DrawableRes
    var scrollUpBackgroundImage: Int = images.scrollDownBackground

    @DrawableRes
    var rateStarSelectedImage: Int = images.rateStarSelected

    @DrawableRes
    var errorScreenImage: Int = images.errorScreenImage

    @DrawableRes
    var playIconImage: Int = images.playIcon

    @DrawableRes
    var pauseIconImage: Int = images.pauseIcon

    @DrawableRes
    var scheduleMessageIcon: Int = images.scheduleMessageIcon

    @DrawableRes
    var scheduleMessageIconContainer: Int = images.scheduleMessageIconContainer

    @DrawableRes
    var binarySurveyLikeUnselectedIcon: Int = images.binarySurveyLikeUnselectedIcon

    @DrawableRes
    var binarySurveyLikeSelectedIcon: Int = images.binarySurveyLikeSelectedIcon

    @DrawableRes
    var binarySurveyDislikeSelectedIcon: Int = images.binarySurveyDislikeSelectedIcon

    @DrawableRes
    var binarySurveyDislikeUnselectedIcon: Int = images.binarySurveyDislikeUnselectedIcon

    @DrawableRes
    var rateStarUnselectedImage: Int = images.rateStarUnselected

    @DrawableRes
    var attachmentQuoteIcon: Int = images.attachmentQuoteIcon

    @DrawableRes
    var quoteBackground: Int = images.quoteBackgroundImage

    /**
     * Quote styling mixes sources: background and icon shapes come from images, while their tints
     * come from colors.
     */
    @ColorRes
    var quoteBackgroundTintColor: Int = colors.quoteBgColor

    @ColorRes
    var quoteDelimiterTintColor: Int = colors.quoteDelimiterColor

    @DrawableRes
    var quoteIconBackground: Int = images.quoteIconBackground

    @DrawableRes
    var quoteFileIcon: Int = images.quoteFileIcon

    @DrawableRes
    var quoteMicIcon: Int = images.quoteMicIcon

    @DrawableRes
    var quoteImageMask: Int = images.quoteImageMask

    var infoIcon: Int = images.infoIcon

    var infoIconColor: Int = colors.infoIcon

    var errorIconColor: Int = colors.errorIcon

    @ColorRes
    var quoteIconTintColor: Int = colors.quoteIconTintColor

    /**
     * The dimension defaults point straight at the library's dimen resources, so they do not
     * follow colors or images. Override them here to change sizes.
     */
    @DimenRes
    var welcomeLogoWidth: Int = R.dimen.ecc_welcome_logo_width

    @DimenRes
    var welcomeLogoHeight: Int = R.dimen.ecc_welcome_logo_height

    @DimenRes
    var operatorAvatarSize: Int = R.dimen.ecc_operator_photo_size

    @DimenRes
    var filesAndMediaIconSize: Int = R.dimen.ecc_input_height

    /**
     * Each side of the outgoing border has its own dimension resource. Going by those resource
     * names, SideSize takes left, top, right, bottom.
     */
    var outgoingImageBorders: SideSize = SideSize(
        R.dimen.ecc_outgoingImageBorderLeft,
        R.dimen.ecc_outgoingImageBorderTop,
        R.dimen.ecc_outgoingImageBorderRight,
        R.dimen.ecc_outgoingImageBorderBottom
    )

    /**
     * The incoming border reuses shared margin dimensions rather than dedicated ones. The first
     * argument gets the big margin, and the other three all get the same three-fourth margin.
     */
    var incomingImageBorders: SideSize = SideSize(
        R.dimen.ecc_margin_big,
        R.dimen.ecc_margin_three_fourth,
        R.dimen.ecc_margin_three_fourth,
        R.dimen.ecc_margin_three_fourth
    )
}
