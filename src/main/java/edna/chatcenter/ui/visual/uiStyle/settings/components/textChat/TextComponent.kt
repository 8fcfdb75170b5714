/*
 * Gathers the text styling for the chat screens into one mutable holder. On construction it copies
 * font styles and font file paths from the typography source, color resource ids from the colors
 * source and drawable ids from the images source into separate settable properties. A caller can
 * then overwrite any single property to restyle one element without touching the shared theme
 * objects. The values are resource ids or file paths, not resolved resources.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.textChat

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.markdown.MarkdownConfig
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTypography

/**
 * Because this is a data class, equals, hashCode, toString and copy use only the five constructor
 * values and ignore every property declared in the body. Two instances with different overridden
 * colors therefore compare equal. Calling copy() runs the init block again, which resets all body
 * properties to the theme values and drops any overrides.
 */
data class TextComponent internal constructor(
    internal val context: Context,
    private val colors: ChatColors,
    private val texts: ChatTexts,
    private val images: ChatImages,
    private val typography: ChatTypography,
) {
    /**
     * These are legacy text overrides. Each string resource id starts as null, and the init block
     * never assigns any of them, so they stay null unless a caller sets them.
     */
    @Deprecated("")
    @StringRes
    var requestToResolveThreadText: Int? = null

    @Deprecated("")
    @StringRes
    var approveRequestToResolveThreadText: Int? = null

    @Deprecated("")
    @StringRes
    var denyRequestToResolveThreadText: Int? = null

    @Deprecated("")
    @StringRes
    var voiceMessage: Int? = null

    @Deprecated("")
    @StringRes
    var imageMessage: Int? = null

    @Deprecated("")
    @StringRes
    var thanksForRateText: Int? = null

    @Deprecated("")
    @StringRes
    var rateFromText: Int? = null

    @Deprecated("")
    @StringRes
    var voiceMessageIsProcessingText: Int? = null

    @Deprecated("")
    @StringRes
    var galleryText: Int? = null

    @Deprecated("")
    @StringRes
    var welcomeScreenTitleText: Int? = null

    @Deprecated("")
    @StringRes
    var welcomeScreenSubtitleText: Int? = null

    /**
     * These font styles have no initializer. The init block fills them from the big, medium,
     * mediumUpper, regular, small and error entries of typography.
     */
    var bigTextSize: ChatFontStyle
    var mediumTextSize: ChatFontStyle
    var mediumUpperTextSize: ChatFontStyle
    var regularTextSize: ChatFontStyle
    var smallTextSize: ChatFontStyle
    var errorTextSize: ChatFontStyle

    /**
     * This holds a dimension resource id, not a pixel count. The init block sets it to the system
     * message left/right padding dimen.
     */
    var systemMessageLeftRightPadding: Int

    /**
     * Despite its name this is also a dimension resource id. The init block points it at the
     * medium text dimen, so it is not a size in pixels or sp.
     */
    var chatErrorScreenMessageTextSize: Int

    /**
     * These are font file paths. Each one is filled in init from a typography path and can be null
     * if typography supplies null, so the code that reads them has to handle null.
     */
    var incomingBubbleMessageFontPath: String? = null
    var outgoingBubbleMessageFontPath: String? = null
    var incomingBubbleTimeFontPath: String? = null
    var outgoingBubbleTimeFontPath: String? = null
    var typingFontPath: String? = null
    var emptyMediaAndFilesHeaderFontPath: String? = null
    var emptyMediaAndFilesDescriptionFontPath: String? = null
    var systemMessageFontPath: String? = null
    var messageHeaderFontPath: String? = null
    var quoteAuthorFontPath: String? = null
    var quoteTimeFontPath: String? = null
    var quoteHeaderFontPath: String? = null
    var quoteMessageFontPath: String? = null
    var toolbarTitleFontPath: String? = null
    var toolbarSubtitleFontPath: String? = null
    var filesAndMediaTitlePath: String? = null
    var filesAndMediaSizePath: String? = null
    var filesAndMediaTimestamp: String? = null
    var defaultFontRegularPath: String? = null

    /**
     * These are color resource ids, and the init block assigns every one of them from colors.
     * Reassigning one changes only this component and leaves the shared colors object as it was.
     */
    @ColorRes
    var incomingMessageColor: Int

    @ColorRes
    var incomingTimeTextColor: Int

    @ColorRes
    var outgoingTimeTextColor: Int

    @ColorRes
    var outgoingMessageColor: Int

    @ColorRes
    var systemMessageColor: Int

    @ColorRes
    var toolbarTextColor: Int

    @ColorRes
    var errorTextColor: Int

    @ColorRes
    var mainTextWhenErrorBubbleColor: Int

    @ColorRes
    var incomingMessageLinkColor: Int

    @ColorRes
    var outgoingMessageLinkColor: Int

    @ColorRes
    var surveyTextColor: Int

    @ColorRes
    var rateStarsCountColor: Int

    @ColorRes
    var rateFromColor: Int

    @ColorRes
    var rateTotalStarsCountColor: Int

    @ColorRes
    var surveyChoicesTextColor: Int

    @ColorRes
    var scheduleTextColor: Int

    @ColorRes
    var imagesScreenTextColor: Int

    @ColorRes
    var emptyFilesAndMediaTextColor: Int

    @ColorRes
    var audioStatusColor: Int

    @ColorRes
    var quoteHeaderChatViewColor: Int

    @ColorRes
    var quoteText: Int

    @ColorRes
    var quoteIncomeHeaderText: Int

    @ColorRes
    var quoteIncomeText: Int

    @ColorRes
    var quoteOutcomeHeaderText: Int

    @ColorRes
    var quoteOutcomeText: Int

    @ColorRes
    var quickRepliesTextColor: Int

    @ColorRes
    var buttonsSurveyButtonTextColor: Int

    @ColorRes
    var buttonsSurveyQuestionTextColor: Int

    @ColorRes
    var surveyButtonBackgroundTintColor: Int

    @ColorRes
    var balloonTextColor: Int

    @ColorRes
    var galleryImageBottomNameColor: Int

    @ColorRes
    var alertsTextColor: Int

    @ColorRes
    var loaderTextColor: Int

    @ColorRes
    var mediaAndFilesTextColor: Int

    @ColorRes
    var unreadMessagesCountTextColor: Int

    @ColorRes
    var welcomeScreenTitleTextColor: Int

    @ColorRes
    var welcomeScreenSubtitleTextColor: Int

    @ColorRes
    var chatErrorScreenMessageTextColor: Int

    @ColorRes
    var messagePopupMenuItemTextColor: Int

    /**
     * These are drawable resource ids for image timestamp backgrounds and button backgrounds,
     * taken from images in init.
     */
    @DrawableRes
    var imageTimestampIncomingBackground: Int

    @DrawableRes
    var imageTimestampOutgoingBackground: Int

    @DrawableRes
    var quickReplyButtonBackgroundImage: Int

    @ColorRes
    var quickReplyButtonBackgroundTintColor: Int

    @DrawableRes
    var surveyButtonBackgroundDrawableImage: Int

    /**
     * The init block sets this to a new MarkdownConfig, so each component owns its own config
     * rather than sharing one.
     */
    var markdownConfig: MarkdownConfig

    /**
     * Every non-null property without an initializer must be assigned here before the constructor
     * returns. A new property of that kind with no line in this block will not compile.
     */
    init {
        bigTextSize = typography.big
        mediumTextSize = typography.medium
        mediumUpperTextSize = typography.mediumUpper
        regularTextSize = typography.regular
        smallTextSize = typography.small
        errorTextSize = typography.error
        systemMessageLeftRightPadding = R.dimen.ecc_system_message_left_right_padding
        chatErrorScreenMessageTextSize = R.dimen.ecc_text_medium
        // Incoming and outgoing bubbles start from the same typography path but are held as two
        // separate properties, so either side can be overridden on its own.
        incomingBubbleMessageFontPath = typography.bubbleMessageFontPath
        outgoingBubbleMessageFontPath = typography.bubbleMessageFontPath
        // Bubble time fonts follow the same rule, with one shared source path and two independent
        // properties.
        incomingBubbleTimeFontPath = typography.bubbleTimeFontPath
        outgoingBubbleTimeFontPath = typography.bubbleTimeFontPath
        typingFontPath = typography.typingFontPath
        emptyMediaAndFilesHeaderFontPath = typography.emptyMediaAndFilesHeaderFontPath
        emptyMediaAndFilesDescriptionFontPath = typography.emptyMediaAndFilesDescriptionFontPath
        systemMessageFontPath = typography.systemMessageFontPath
        messageHeaderFontPath = typography.messageHeaderFontPath
        quoteAuthorFontPath = typography.quoteAuthorFontPath
        quoteTimeFontPath = typography.quoteTimeFontPath
        quoteHeaderFontPath = typography.quoteAuthorFontPath
        quoteMessageFontPath = typography.quoteMessageFontPath
        toolbarTitleFontPath = typography.toolbarTitleFontPath
        toolbarSubtitleFontPath = typography.toolbarSubtitleFontPath
        // The files-and-media title uses the bold default font, while its size and timestamp both
        // use the light default font.
        filesAndMediaTitlePath = typography.defaultFontBoldPath
        filesAndMediaSizePath = typography.defaultFontLightPath
        filesAndMediaTimestamp = typography.defaultFontLightPath
        defaultFontRegularPath = typography.defaultFontRegularPath

        // Each color property takes the id from the colors field of matching meaning; most names
        // line up apart from the quote and survey button entries further down.
        incomingMessageColor = colors.incomingText
        incomingTimeTextColor = colors.incomingTimeText
        outgoingTimeTextColor = colors.outgoingTimeText
        outgoingMessageColor = colors.outgoingText
        systemMessageColor = colors.systemMessage
        toolbarTextColor = colors.toolbarText
        errorTextColor = colors.errorText
        mainTextWhenErrorBubbleColor = colors.mainTextWhenErrorBubble
        incomingMessageLinkColor = colors.incomingLink
        outgoingMessageLinkColor = colors.outgoingLink
        surveyTextColor = colors.surveyText
        rateStarsCountColor = colors.rateStarsCount
        rateFromColor = colors.rateFrom
        rateTotalStarsCountColor = colors.rateTotalStarsCount
        surveyChoicesTextColor = colors.surveyChoicesText
        scheduleTextColor = colors.scheduleText
        imagesScreenTextColor = colors.imagesScreenText
        emptyFilesAndMediaTextColor = colors.emptyFilesAndMediaText
        audioStatusColor = colors.audioStatus
        quoteHeaderChatViewColor = colors.quoteHeaderChatView
        quoteText = colors.quoteText
        // Incoming and outgoing quote headers both start as colors.quoteAuthorColorText, and both
        // quote bodies start as colors.quoteColorText. Because these are plain Int ids, setting
        // quoteIncomeText to another id later leaves quoteOutcomeText at colors.quoteColorText.
        quoteIncomeHeaderText = colors.quoteAuthorColorText
        quoteIncomeText = colors.quoteColorText
        quoteOutcomeHeaderText = colors.quoteAuthorColorText
        quoteOutcomeText = colors.quoteColorText
        quickRepliesTextColor = colors.quickRepliesText
        // The survey button text and question text take their ids from fields named in a different
        // order here.
        buttonsSurveyButtonTextColor = colors.buttonSurveyTextButtonColor
        buttonsSurveyQuestionTextColor = colors.buttonSurveyQuestionTextColor
        surveyButtonBackgroundTintColor = colors.surveyButtonBackgroundTintColor
        balloonTextColor = colors.balloonText
        galleryImageBottomNameColor = colors.galleryImageBottomName
        alertsTextColor = colors.alertsText
        loaderTextColor = colors.loaderTextColor
        mediaAndFilesTextColor = colors.mediaAndFilesText
        unreadMessagesCountTextColor = colors.unreadMessagesCountText
        welcomeScreenTitleTextColor = colors.welcomeScreenTitleText
        welcomeScreenSubtitleTextColor = colors.welcomeScreenSubtitleText
        chatErrorScreenMessageTextColor = colors.chatErrorScreenMessageText

        messagePopupMenuItemTextColor = colors.messagePopupMenuItem

        imageTimestampIncomingBackground = images.timestampIncomingBackground
        imageTimestampOutgoingBackground = images.timestampOutgoingBackground
        quickReplyButtonBackgroundImage = images.quickReplyButtonBackground
        // Unlike the lines around it, this tint comes from colors rather than images, so it is a
        // color id placed among drawable ids.
        quickReplyButtonBackgroundTintColor = colors.quickReplyButtonBackgroundTint
        surveyButtonBackgroundDrawableImage = images.surveyButtonBackground
        // This is created last. Its default constructor takes nothing from colors, images or
        // typography, so markdown styling starts the same regardless of the theme passed in.
        markdownConfig = MarkdownConfig()
    }
}
