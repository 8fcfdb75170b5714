// Stand-in for the missing part of the edna chat center SDK: the components of a chat theme (its
// colours, images, texts and typography as the chat's parts use them) and the styles of the chat
// screen built from them.
package edna.chatcenter.ui.visual.uiStyle.settings.components

import android.content.Context
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.components.bubble.BubbleComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.bubble.BubbleStyleEnum
import edna.chatcenter.ui.visual.uiStyle.settings.components.bubble.BubbleViewSelector
import edna.chatcenter.ui.visual.uiStyle.settings.components.chatMain.ChatMainComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonColorStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.image.ImageComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator.LoadingIndicatorComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator.LoadingIndicatorEnum
import edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator.LoadingIndicatorViewSelector
import edna.chatcenter.ui.visual.uiStyle.settings.components.messageStatus.MessageStatusesComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.pushes.PushesComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.pushes.PushesStyleEnum
import edna.chatcenter.ui.visual.uiStyle.settings.components.pushes.PushesViewSelector
import edna.chatcenter.ui.visual.uiStyle.settings.components.rating.RatingStyle
import edna.chatcenter.ui.visual.uiStyle.settings.components.textChat.TextComponent
import edna.chatcenter.ui.visual.uiStyle.settings.components.textChat.TextStyleEnum
import edna.chatcenter.ui.visual.uiStyle.settings.components.textChat.TextViewSelector
import edna.chatcenter.ui.visual.uiStyle.settings.configs.MessagesConfig
import edna.chatcenter.ui.visual.uiStyle.settings.configs.SystemMessagesConfig
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlow
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlows
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ImageFlow
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BackgroundStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatDateTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputViewStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.LoaderChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.MessagePopupMenuStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.NavigationBarStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.QuoteViewStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.SurveyStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ViewSizeStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.WelcomeScreenStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.SpannableTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTypography

class ChatComponents(
    private val context: Context,
    val colors: ChatColors = ChatColors(),
    val images: ChatImages = ChatImages(),
    val texts: ChatTexts = ChatTexts(),
    val typography: ChatTypography = ChatTypography(),
) {
    val chatMain = ChatMainComponent(context, typography, colors, texts)
    val text = TextComponent(context, colors, texts, images, typography)
    val image = ImageComponent(context, colors, images)
    val iconButton = IconButtonComponent(context, colors, images)
    internal val bubble = BubbleComponent(context, colors, images)
    val loadingIndicator = LoadingIndicatorComponent(context, colors, images)
    val messageStatuses = MessageStatusesComponent(context, colors, images)
    val pushes = PushesComponent(context, colors, images, texts)

    /** The styles of every part of the chat screen, as the theme's components give them. */
    fun toFlows(): ChatFlows {
        val texts = TextViewSelector(text)
        val bubbles = BubbleViewSelector(bubble)
        val loaders = LoadingIndicatorViewSelector(loadingIndicator)
        val pushStyles = PushesViewSelector(pushes)
        val statuses = messageStatuses.getStyle()
        fun icon(icon: Int, tint: Int, background: Int? = null) =
            IconButtonChatStyle(IconButtonColorStyle(background = background, iconTintColor = tint), icon)
        fun image(image: Int?, tint: Int? = null, background: BackgroundStyle? = null, size: ViewSizeStyle? = null) =
            ImagesChatStyle(background = background, imageResId = image, tintColor = tint, size = size)
        val subtitle = texts[TextStyleEnum.TOOLBAR_SUBTITLE].also { style ->
            chatMain.chatNavigationBarSubtitleText?.let { style.text = ChatTextStyle(context.getString(it)) }
        }
        val navigationBar = NavigationBarStyle(
            backgroundColor = chatMain.chatBackgroundColor,
            statusBarColor = chatMain.statusBarColor,
            visibleShadow = true,
            centerToolbarText = false,
            closeButtonEnabled = true,
            chatSubtitleEnabled = true,
            backButton = icon(iconButton.backBtnImage, iconButton.backButtonColor),
            invertedBackButton = icon(iconButton.backBtnImage, iconButton.chatToolbarInverseIconTintColor),
            searchButton = icon(iconButton.searchIcon, iconButton.searchIconColor),
            copyButton = icon(iconButton.copyIcon, iconButton.chatToolbarInverseIconTint),
            replyButton = icon(iconButton.replyIcon, iconButton.chatToolbarInverseIconTint),
            menuButton = icon(iconButton.menuIcon, iconButton.toolbarContextMenuColor),
            toolbarHeaderText = texts[TextStyleEnum.TOOLBAR_TITLE],
            toolbarSubtitleText = subtitle,
            toolbarSpannableHeaderText = SpannableTextStyle(typography.big, text.toolbarTextColor),
        )
        fun messages(text: TextStyleEnum, time: TextStyleEnum, bubble: BubbleStyleEnum) =
            MessagesConfig(texts[text], texts[time], bubbles.get(bubble), statuses)
        val flow = ChatFlow(
            navigationBar = navigationBar,
            backgroundColor = chatMain.chatBackgroundColor,
            highlightingColor = chatMain.messagesHighlightingColor,
            iconsTintColor = chatMain.iconsTintColor,
            disabledColor = chatMain.disabledColor,
            separatorsColor = chatMain.iconsAndSeparatorsColor,
            emptyStateBackgroundColor = chatMain.emptyStateBackgroundColor,
            unreadMsgStickerColor = chatMain.unreadMsgStickerColor,
            unreadMsgStickerUpColor = chatMain.unreadMsgStickerUpColor,
            swipeRefreshColors = chatMain.swipeRefreshColors,
            microphoneColor = chatMain.microphoneColor,
            welcomeScreenStyle = WelcomeScreenStyle(
                texts[TextStyleEnum.WELCOME_TITLE],
                texts[TextStyleEnum.WELCOME_SUBTITLE],
                image(image.logoImage, size = ViewSizeStyle(image.welcomeLogoHeight, image.welcomeLogoWidth)),
                chatMain.chatBackgroundColor,
            ),
            dateText = ChatDateTextStyle(textColor = text.systemMessageColor, font = text.smallTextSize),
            typing = texts[TextStyleEnum.TYPING],
            unreadMessagesCount = texts[TextStyleEnum.UNREAD_MESSAGES_COUNT],
            unreadMessagesCountUp = texts[TextStyleEnum.UNREAD_MESSAGES_COUNT],
            chip = texts[TextStyleEnum.CHIP],
            buttonSurveyButton = texts[TextStyleEnum.BUTTONS_SURVEY_BUTTON_TEXT],
            buttonSurveyQuestion = texts[TextStyleEnum.BUTTONS_SURVEY_QUESTION_TEXT],
            loader = LoaderChatStyle(loaders[LoadingIndicatorEnum.PAGE], text = texts[TextStyleEnum.LOADER_PAGE]),
            incomeMessages = messages(TextStyleEnum.INCOMING_MESSAGE, TextStyleEnum.INCOMING_TIME, BubbleStyleEnum.INCOMING_BUBBLE),
            outcomeMessages = messages(TextStyleEnum.OUTGOING_MESSAGE, TextStyleEnum.OUTGOING_TIME, BubbleStyleEnum.OUTGOING_BUBBLE),
            errorMessages = messages(TextStyleEnum.MAIN_TEXT_WHEN_ERROR_BUBBLE, TextStyleEnum.OUTGOING_TIME, BubbleStyleEnum.ERROR_BUBBLE),
            systemMessages = SystemMessagesConfig(
                systemMessageText = texts[TextStyleEnum.SYSTEM_MESSAGE],
                dateMessageText = texts[TextStyleEnum.DATE_MESSAGE],
                approveRequest = texts[TextStyleEnum.APPROVE_REQUEST],
                denyRequest = texts[TextStyleEnum.DENY_REQUEST],
                requestToResolve = texts[TextStyleEnum.REQUEST_TO_RESOLVE_THREAD],
                scheduleMessage = texts[TextStyleEnum.SCHEDULE_MESSAGE],
                scheduleIcon = image(image.scheduleMessageIcon),
                scheduleIconContainer = BackgroundStyle(backgroundDrawableRes = image.scheduleMessageIconContainer),
                unreadMessage = texts[TextStyleEnum.UNREAD_MESSAGE],
                ratingStyle = RatingStyle(
                    texts[TextStyleEnum.ASK_FOR_RATE],
                    texts[TextStyleEnum.THANKS_FOR_RATE],
                    texts[TextStyleEnum.RATING_THUMBS_SENT_HEADER],
                    texts[TextStyleEnum.RATE_STARS_COUNT],
                    texts[TextStyleEnum.RATE_FROM],
                    texts[TextStyleEnum.RATE_TOTAL_STARS_COUNT],
                    image(image.rateStarSelectedImage, image.rateStarColor),
                ),
                showOperatorSearchingLoader = false,
            ),
            inputView = InputViewStyle(
                sendButton = icon(iconButton.sendBtnIcon, iconButton.sendBtnIconTintColor),
                attachButton = icon(iconButton.attachIcon, iconButton.attachColor),
                voiceButton = icon(iconButton.voiceBtnIcon, iconButton.voiceBtnIconTintColor, iconButton.voiceBtnBackgroundImage),
                textInput = InputChatStyle(
                    font = text.regularTextSize,
                    textColor = colors.inputMessage,
                    hintColor = colors.inputMessageHint,
                    placeholderTextResId = R.string.ecc_input_placeholder,
                    background = BackgroundStyle(colors.inputFieldBackground, images.chatInputBackground),
                ),
            ),
            quoteView = QuoteViewStyle(
                texts[TextStyleEnum.QUOTE_HEADER_CHAT_FRAGMENT],
                texts[TextStyleEnum.QUOTE_TEXT_CHAT_FRAGMENT],
                texts[TextStyleEnum.QUOTE_DURATION_CHAT_FRAGMENT],
                icon(iconButton.quoteClearBtnIcon, iconButton.quoteClearIconColor),
                icon(iconButton.quoteReplyIcon, iconButton.quoteReplyIconColor),
            ),
            surveyStyle = SurveyStyle(
                binarySurveyLikeSelected = image(image.binarySurveyLikeSelectedIcon, image.surveySelectedColorFilter),
                binarySurveyLikeUnselected = image(image.binarySurveyLikeUnselectedIcon, image.surveyUnselectedColorFilter),
                binarySurveyDislikeSelected = image(image.binarySurveyDislikeSelectedIcon, image.surveySelectedColorFilter),
                binarySurveyDislikeUnselected = image(image.binarySurveyDislikeUnselectedIcon, image.surveyUnselectedColorFilter),
                surveyFinalColorFilterResId = image.surveySelectedColorFilter,
            ),
            messagePopupMenuStyle = MessagePopupMenuStyle(
                chatMain.messagePopupMenuBackgroundColor,
                texts[TextStyleEnum.MESSAGE_POPUP_MENU_ITEM],
            ),
            retryChatInitButton = TextButtonChatStyle(
                chatText = TextMessageStyle(textColor = colors.chatErrorScreenButtonText),
                strokeColorResId = colors.buttonsDefaultStroke,
                strokeWidthDpResId = R.dimen.ecc_stroke_width_small,
            ),
            errorScreenMessage = texts[TextStyleEnum.CHAT_ERROR_SCREEN_MESSAGE],
            errorScreenImage = image(image.errorScreenImage, image.chatErrorScreenImageTintColor),
            scrollDownButton = image(image.scrollDownButtonIcon, image.bodyIconsTintColor, BackgroundStyle(backgroundDrawableRes = image.scrollDownBackgroundImage)),
            scrollUpButton = image(image.scrollUpButtonIcon, image.bodyIconsTintColor, BackgroundStyle(backgroundDrawableRes = image.scrollUpBackgroundImage)),
            bigPushes = pushStyles.get(PushesStyleEnum.BIG),
            smallPushes = pushStyles.get(PushesStyleEnum.SMALL),
            quotePlayPauseButton = image(image.playIconImage, image.quickRepliesTextColor),
            quotePlayPausePlayingStateButton = image(image.pauseIconImage, image.quickRepliesTextColor),
            fonts = typography,
        )
        val imageFlow = ImageFlow(
            imagePlaceholderResId = image.placeholderImage,
            consultMessageAvatarImage = image(image.operatorAvatarPlaceholderImage),
            chatOutgoingImage = ImagesChatStyle(mask = image.outgoingImageMask, imageResId = image.placeholderImage),
            chatIncomingImage = ImagesChatStyle(mask = image.incomingImageMask, imageResId = image.placeholderImage),
        )
        return ChatFlows(flow, imageFlow)
    }
}
