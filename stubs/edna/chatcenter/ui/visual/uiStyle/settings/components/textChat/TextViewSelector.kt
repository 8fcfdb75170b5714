// Stand-in for the missing part of the edna chat center SDK: picks the text style of one kind of
// text from the theme's text component.
package edna.chatcenter.ui.visual.uiStyle.settings.components.textChat

import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

class TextViewSelector internal constructor(private val component: TextComponent) {
    internal operator fun get(key: TextStyleEnum): TextMessageStyle = with(component) {
        when (key) {
            TextStyleEnum.INCOMING_MESSAGE -> style(regularTextSize, incomingMessageColor, incomingMessageLinkColor)
            TextStyleEnum.OUTGOING_MESSAGE -> style(regularTextSize, outgoingMessageColor, outgoingMessageLinkColor)
            TextStyleEnum.INCOMING_TIME, TextStyleEnum.IMAGES_INCOMING_TIME,
            TextStyleEnum.OPEN_GRAPH_TIME_INCOMING, TextStyleEnum.QUOTE_SEND_AT_INCOMING -> style(smallTextSize, incomingTimeTextColor)
            TextStyleEnum.OUTGOING_TIME, TextStyleEnum.IMAGES_OUTGOING_TIME,
            TextStyleEnum.OPEN_GRAPH_TIME_OUTGOING, TextStyleEnum.QUOTE_SEND_AT_OUTGOING -> style(smallTextSize, outgoingTimeTextColor)
            TextStyleEnum.TYPING, TextStyleEnum.SYSTEM_MESSAGE, TextStyleEnum.DATE_MESSAGE,
            TextStyleEnum.UNREAD_MESSAGE -> style(smallTextSize, systemMessageColor)
            TextStyleEnum.ASK_FOR_RATE, TextStyleEnum.THANKS_FOR_RATE, TextStyleEnum.RATING_THUMBS_SENT_HEADER -> style(regularTextSize, surveyTextColor)
            TextStyleEnum.RATE_STARS_COUNT -> style(smallTextSize, rateStarsCountColor)
            TextStyleEnum.RATE_FROM -> style(smallTextSize, rateFromColor)
            TextStyleEnum.RATE_TOTAL_STARS_COUNT -> style(smallTextSize, rateTotalStarsCountColor)
            TextStyleEnum.APPROVE_REQUEST, TextStyleEnum.DENY_REQUEST, TextStyleEnum.REQUEST_TO_RESOLVE_THREAD -> style(regularTextSize, surveyChoicesTextColor)
            TextStyleEnum.SCHEDULE_MESSAGE -> style(regularTextSize, scheduleTextColor)
            TextStyleEnum.ERROR_TEXT -> style(errorTextSize, errorTextColor)
            TextStyleEnum.MAIN_TEXT_WHEN_ERROR_BUBBLE -> style(regularTextSize, mainTextWhenErrorBubbleColor)
            TextStyleEnum.QUOTE_HEADER_CHAT_FRAGMENT -> style(smallTextSize, quoteHeaderChatViewColor)
            TextStyleEnum.QUOTE_TEXT_CHAT_FRAGMENT, TextStyleEnum.QUOTE_DURATION_CHAT_FRAGMENT -> style(smallTextSize, quoteText)
            TextStyleEnum.QUOTE_HEADER_INCOMING, TextStyleEnum.QUOTE_TO_INCOMING -> style(smallTextSize, quoteIncomeHeaderText)
            TextStyleEnum.QUOTE_TEXT_INCOMING, TextStyleEnum.QUOTE_TEXT_INCOMING_IMAGE, TextStyleEnum.QUOTE_TEXT_INCOMING_VOICE,
            TextStyleEnum.QUOTE_FILE_SPECS_INCOMING -> style(smallTextSize, quoteIncomeText)
            TextStyleEnum.QUOTE_HEADER_OUTGOING, TextStyleEnum.QUOTE_TO_OUTGOING -> style(smallTextSize, quoteOutcomeHeaderText)
            TextStyleEnum.QUOTE_TEXT_OUTGOING, TextStyleEnum.QUOTE_TEXT_OUTGOING_IMAGE, TextStyleEnum.QUOTE_TEXT_OUTGOING_VOICE,
            TextStyleEnum.QUOTE_FILE_SPECS_OUTGOING -> style(smallTextSize, quoteOutcomeText)
            TextStyleEnum.CHIP -> style(smallTextSize, quickRepliesTextColor)
            TextStyleEnum.BUTTONS_SURVEY_BUTTON_TEXT -> style(regularTextSize, buttonsSurveyButtonTextColor)
            TextStyleEnum.BUTTONS_SURVEY_QUESTION_TEXT -> style(regularTextSize, buttonsSurveyQuestionTextColor)
            TextStyleEnum.BALLOON -> style(regularTextSize, balloonTextColor)
            TextStyleEnum.TOOLBAR_TITLE -> style(bigTextSize, toolbarTextColor)
            TextStyleEnum.TOOLBAR_SUBTITLE -> style(smallTextSize, toolbarTextColor)
            TextStyleEnum.IMAGES_SCREEN_AUTHOR, TextStyleEnum.IMAGES_SCREEN_DATE -> style(regularTextSize, imagesScreenTextColor)
            TextStyleEnum.GALLERY_IMAGE_BOTTOM_NAME -> style(smallTextSize, galleryImageBottomNameColor)
            TextStyleEnum.ALERTS_TITLE -> style(mediumTextSize, alertsTextColor)
            TextStyleEnum.ALERTS_REGULAR -> style(regularTextSize, alertsTextColor)
            TextStyleEnum.LOADER_PAGE, TextStyleEnum.LOADER_INCOMING_MESSAGE, TextStyleEnum.LOADER_OUTGOING_MESSAGE -> style(smallTextSize, loaderTextColor)
            TextStyleEnum.EMPTY_MEDIA_AND_FILES_HEADER -> style(mediumTextSize, emptyFilesAndMediaTextColor)
            TextStyleEnum.EMPTY_MEDIA_AND_FILES_DESCRIPTION -> style(regularTextSize, emptyFilesAndMediaTextColor)
            TextStyleEnum.AUDIO_STATUS -> style(smallTextSize, audioStatusColor)
            TextStyleEnum.USER_FILE_HEADER, TextStyleEnum.USER_FILE_SIZE -> style(regularTextSize, outgoingMessageColor)
            TextStyleEnum.OPERATOR_FILE_HEADER, TextStyleEnum.OPERATOR_FILE_SIZE -> style(regularTextSize, incomingMessageColor)
            TextStyleEnum.OPEN_GRAPH_TITLE_INCOMING, TextStyleEnum.OPEN_GRAPH_DESCRIPTION_INCOMING,
            TextStyleEnum.OPEN_GRAPH_LINK_INCOMING -> style(smallTextSize, incomingMessageColor, incomingMessageLinkColor)
            TextStyleEnum.OPEN_GRAPH_TITLE_OUTGOING, TextStyleEnum.OPEN_GRAPH_DESCRIPTION_OUTGOING,
            TextStyleEnum.OPEN_GRAPH_LINK_OUTGOING -> style(smallTextSize, outgoingMessageColor, outgoingMessageLinkColor)
            TextStyleEnum.FILES_AND_MEDIA_TITLE, TextStyleEnum.FILES_AND_MEDIA_SIZE, TextStyleEnum.FILES_AND_MEDIA_TIMESTAMP,
            TextStyleEnum.FILES_DATESTAMP -> style(regularTextSize, mediaAndFilesTextColor)
            TextStyleEnum.UNREAD_MESSAGES_COUNT -> style(smallTextSize, unreadMessagesCountTextColor)
            TextStyleEnum.WELCOME_TITLE -> style(mediumTextSize, welcomeScreenTitleTextColor)
            TextStyleEnum.WELCOME_SUBTITLE -> style(regularTextSize, welcomeScreenSubtitleTextColor)
            TextStyleEnum.CHAT_ERROR_SCREEN_MESSAGE -> style(regularTextSize, chatErrorScreenMessageTextColor)
            TextStyleEnum.MESSAGE_POPUP_MENU_ITEM -> style(regularTextSize, messagePopupMenuItemTextColor)
        }
    }

    private fun style(font: ChatFontStyle, textColor: Int, linkColor: Int? = null) =
        TextMessageStyle(font = font, textColor = textColor, linkTextColor = linkColor)
}
