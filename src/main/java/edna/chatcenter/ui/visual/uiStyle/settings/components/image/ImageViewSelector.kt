/*
 * Turns each ImageStyleEnum key into an ImagesChatStyle built from the values held by the wrapped
 * ImageComponent. The indexing operator reads the component's properties again on every lookup,
 * and nothing is cached, so each call returns a new style object. Several keys share one drawable
 * or one tint and differ only in the other field. Keeping those pairs consistent matters when a
 * component property is renamed or split.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.image

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BackgroundStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ViewSizeStyle

/**
 * Keeps only a reference to the component, so later changes to its properties show up in later
 * lookups.
 */
internal class ImageViewSelector(private val component: ImageComponent) {
    /**
     * The when is an expression with no else branch, so it must cover every ImageStyleEnum value.
     * Adding an enum value breaks compilation until a branch is added here. Any ImagesChatStyle
     * parameter a branch does not pass keeps its default.
     */
    operator fun get(key: ImageStyleEnum): ImagesChatStyle =
        when (key) {
            // Uses the chat background color behind the logo and takes its width and height from
            // two separate welcome-logo fields.
            ImageStyleEnum.LOGO_IMAGE -> ImagesChatStyle(
                background = BackgroundStyle(
                    backgroundColor = component.chatBackgroundColor,
                ),
                imageResId = component.logoImage,
                size = ViewSizeStyle(width = component.welcomeLogoWidth, height = component.welcomeLogoHeight),
            )

            // The avatar is square, because operatorAvatarSize feeds both width and height.
            ImageStyleEnum.CONSULT_MESSAGE_AVATAR -> ImagesChatStyle(
                imageResId = component.operatorAvatarPlaceholderImage,
                size = ViewSizeStyle(width = component.operatorAvatarSize, height = component.operatorAvatarSize),
            )

            // Outgoing and incoming images share placeholderImage and differ only in mask and
            // borders.
            ImageStyleEnum.OUTGOING_IMAGE -> ImagesChatStyle(
                mask = component.outgoingImageMask,
                imageResId = component.placeholderImage,
                borders = component.outgoingImageBorders,
            )

            ImageStyleEnum.INCOMING_IMAGE -> ImagesChatStyle(
                mask = component.incomingImageMask,
                imageResId = component.placeholderImage,
                borders = component.incomingImageBorders,
            )

            // Sets only a square size, so any icon and tint come from ImagesChatStyle defaults.
            ImageStyleEnum.FILES_AND_MEDIA_IMAGE -> ImagesChatStyle(
                size = ViewSizeStyle(width = component.filesAndMediaIconSize, height = component.filesAndMediaIconSize),
            )

            // Uses a background drawable rather than a color. The tint is bodyIconsTintColor, the
            // same as SCROLL_UP.
            ImageStyleEnum.SCROLL_DOWN -> ImagesChatStyle(
                background = BackgroundStyle(
                    backgroundDrawableRes = component.scrollDownBackgroundImage,
                ),
                imageResId = component.scrollDownButtonIcon,
                tintColor = component.bodyIconsTintColor,
            )

            ImageStyleEnum.SCROLL_UP -> ImagesChatStyle(
                background = BackgroundStyle(
                    backgroundDrawableRes = component.scrollUpBackgroundImage,
                ),
                imageResId = component.scrollUpButtonIcon,
                tintColor = component.bodyIconsTintColor,
            )

            // Uses the same drawable as SURVEY_SELECTED_ICON, but tinted with rateStarColor
            // instead of the survey color.
            ImageStyleEnum.RATE_STAR_SELECTED -> ImagesChatStyle(
                imageResId = component.rateStarSelectedImage,
                tintColor = component.rateStarColor,
            )

            ImageStyleEnum.ERROR_SCREEN_IMAGE -> ImagesChatStyle(
                imageResId = component.errorScreenImage,
                tintColor = component.chatErrorScreenImageTintColor,
            )

            // The paused and playing states share quickRepliesTextColor as tint, so only the play
            // or pause icon swaps.
            ImageStyleEnum.QUOTE_PLAY_PAUSE -> ImagesChatStyle(
                imageResId = component.playIconImage,
                tintColor = component.quickRepliesTextColor,
            )

            ImageStyleEnum.QUOTE_PLAY_PAUSE_PLAYING -> ImagesChatStyle(
                imageResId = component.pauseIconImage,
                tintColor = component.quickRepliesTextColor,
            )

            ImageStyleEnum.SCHEDULE_ICON -> ImagesChatStyle(
                imageResId = component.scheduleMessageIcon,
            )

            // The binary survey icons get their tint from the selection state, not from like
            // versus dislike. Both unselected icons use surveyUnselectedColorFilter and both
            // selected ones use surveySelectedColorFilter.
            ImageStyleEnum.BINARY_SURVEY_LIKE_UNSELECTED_ICON -> ImagesChatStyle(
                imageResId = component.binarySurveyLikeUnselectedIcon,
                tintColor = component.surveyUnselectedColorFilter,
            )

            ImageStyleEnum.BINARY_SURVEY_LIKE_SELECTED_ICON -> ImagesChatStyle(
                imageResId = component.binarySurveyLikeSelectedIcon,
                tintColor = component.surveySelectedColorFilter,
            )

            ImageStyleEnum.BINARY_SURVEY_DISLIKE_SELECTED_ICON -> ImagesChatStyle(
                imageResId = component.binarySurveyDislikeSelectedIcon,
                tintColor = component.surveySelectedColorFilter,
            )

            ImageStyleEnum.BINARY_SURVEY_DISLIKE_UNSELECTED_ICON -> ImagesChatStyle(
                imageResId = component.binarySurveyDislikeUnselectedIcon,
                tintColor = component.surveyUnselectedColorFilter,
            )

            // Reuses the rating star drawables, so changing rateStarSelectedImage or
            // rateStarUnselectedImage also changes survey icons.
            ImageStyleEnum.SURVEY_SELECTED_ICON -> ImagesChatStyle(
                imageResId = component.rateStarSelectedImage,
                tintColor = component.surveySelectedColorFilter,
            )

            ImageStyleEnum.SURVEY_UNSELECTED_ICON -> ImagesChatStyle(
                imageResId = component.rateStarUnselectedImage,
                tintColor = component.surveyUnselectedColorFilter,
            )

            ImageStyleEnum.QUOTE_ICON -> ImagesChatStyle(
                imageResId = component.attachmentQuoteIcon,
            )

            // QUOTE_BACKGROUND and QUOTE_DELIMITER draw the same quoteBackground resource and
            // differ only in tint.
            ImageStyleEnum.QUOTE_BACKGROUND -> ImagesChatStyle(
                imageResId = component.quoteBackground,
                tintColor = component.quoteBackgroundTintColor,
            )

            ImageStyleEnum.QUOTE_DELIMITER -> ImagesChatStyle(
                imageResId = component.quoteBackground,
                tintColor = component.quoteDelimiterTintColor,
            )

            // The background stacks a color, quoteDelimiterTintColor, with the quoteIconBackground
            // drawable. The paddings are ecc_margin_half dimension resource ids on all four sides,
            // not pixel values. QUOTE_FILE repeats this layout with a different icon.
            ImageStyleEnum.QUOTE_VOICE -> ImagesChatStyle(
                background = BackgroundStyle(
                    backgroundColor = component.quoteDelimiterTintColor,
                    backgroundDrawableRes = component.quoteIconBackground,
                ),
                imageResId = component.quoteMicIcon,
                tintColor = component.quoteIconTintColor,
                paddings = SideSize(
                    left = R.dimen.ecc_margin_half,
                    top = R.dimen.ecc_margin_half,
                    right = R.dimen.ecc_margin_half,
                    bottom = R.dimen.ecc_margin_half,
                ),
            )

            ImageStyleEnum.QUOTE_FILE -> ImagesChatStyle(
                background = BackgroundStyle(
                    backgroundColor = component.quoteDelimiterTintColor,
                    backgroundDrawableRes = component.quoteIconBackground,
                ),
                imageResId = component.quoteFileIcon,
                tintColor = component.quoteIconTintColor,
                paddings = SideSize(
                    left = R.dimen.ecc_margin_half,
                    top = R.dimen.ecc_margin_half,
                    right = R.dimen.ecc_margin_half,
                    bottom = R.dimen.ecc_margin_half,
                ),
            )

            // Only a mask is set, so the quoted picture gets no placeholder or tint here.
            ImageStyleEnum.QUOTE_IMAGE -> ImagesChatStyle(
                mask = component.quoteImageMask,
            )

            ImageStyleEnum.INFO_ICON -> ImagesChatStyle(
                imageResId = component.infoIcon,
                tintColor = component.infoIconColor,
            )

            // Shares infoIcon with INFO_ICON. Only the tint, errorIconColor, tells the two apart.
            ImageStyleEnum.ERROR_ICON -> ImagesChatStyle(
                imageResId = component.infoIcon,
                tintColor = component.errorIconColor,
            )
        }
}
