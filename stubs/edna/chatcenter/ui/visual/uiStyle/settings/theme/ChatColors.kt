// Stand-in for the missing part of the edna chat center SDK: the colours of a chat theme. The
// defaults are platform colours, so the theme works without resources of its own.
package edna.chatcenter.ui.visual.uiStyle.settings.theme

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes

class ChatColors {
    @ColorRes
    var alertsText: Int = android.R.color.black
    @ColorRes
    var audioStatus: Int = android.R.color.darker_gray
    @ColorRes
    var backButton: Int = android.R.color.holo_blue_dark
    @ColorRes
    var balloonBackground: Int = android.R.color.white
    @ColorRes
    var balloonText: Int = android.R.color.black
    @ColorRes
    var bodyIconsTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var bottomButtonTextColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var bottomButtonsBackground: Int = android.R.color.white
    @ColorRes
    var buttonSurveyQuestionTextColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var buttonSurveyTextButtonColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var buttonsDefaultStroke: Int = android.R.color.holo_blue_dark
    @ColorRes
    var buttonsDefaultText: Int = android.R.color.holo_blue_dark
    @ColorRes
    var chatBackground: Int = android.R.color.white
    @ColorRes
    var chatErrorScreenButtonText: Int = android.R.color.holo_red_dark
    @ColorRes
    var chatErrorScreenImageTint: Int = android.R.color.holo_red_dark
    @ColorRes
    var chatErrorScreenMessageText: Int = android.R.color.holo_red_dark
    @ColorRes
    var chatToolbarHintText: Int = android.R.color.darker_gray
    @ColorRes
    var chatToolbarInverseIconTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var disabledColor: Int = android.R.color.darker_gray
    @ColorRes
    var emptyFilesAndMediaText: Int = android.R.color.black
    @ColorRes
    var emptyStateBackground: Int = android.R.color.white
    @ColorRes
    var errorBackground: Int = android.R.color.holo_red_dark
    @ColorRes
    var errorIcon: Int = android.R.color.holo_red_dark
    @ColorRes
    var errorText: Int = android.R.color.holo_red_dark
    @ColorRes
    var galleryImageBottomName: Int = android.R.color.black
    @ColorRes
    var imageScreenBackground: Int = android.R.color.white
    @ColorRes
    var imagesScreenText: Int = android.R.color.black
    @ColorRes
    var incomingBubble: Int = android.R.color.background_light
    @ColorRes
    var incomingLink: Int = android.R.color.holo_blue_dark
    @ColorRes
    var incomingText: Int = android.R.color.black
    @ColorRes
    var incomingTimeText: Int = android.R.color.darker_gray
    @ColorRes
    var infoIcon: Int = android.R.color.holo_blue_dark
    @ColorRes
    var inputFieldBackground: Int = android.R.color.white
    @ColorRes
    var inputMessage: Int = android.R.color.black
    @ColorRes
    var inputMessageHint: Int = android.R.color.darker_gray
    @ColorRes
    var loaderTextColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var main: Int = android.R.color.holo_blue_dark
    @ColorRes
    var mainTextWhenErrorBubble: Int = android.R.color.holo_red_dark
    @ColorRes
    var mediaAndFilesText: Int = android.R.color.black
    @ColorRes
    var menuItem: Int = android.R.color.black
    @ColorRes
    var messageDeliveredStatus: Int = android.R.color.darker_gray
    @ColorRes
    var messageEditedStatus: Int = android.R.color.darker_gray
    @ColorRes
    var messageFailedStatus: Int = android.R.color.holo_red_dark
    @ColorRes
    var messageHighlighting: Int = android.R.color.holo_blue_dark
    @ColorRes
    var messagePopupMenuBackground: Int = android.R.color.white
    @ColorRes
    var messagePopupMenuItem: Int = android.R.color.black
    @ColorRes
    var messageReadStatus: Int = android.R.color.darker_gray
    @ColorRes
    var messageSendingStatus: Int = android.R.color.darker_gray
    @ColorRes
    var messageSentStatus: Int = android.R.color.darker_gray
    @ColorRes
    var microphone: Int = android.R.color.holo_blue_dark
    @ColorRes
    var outgoingBubble: Int = android.R.color.holo_blue_light
    @ColorRes
    var outgoingLink: Int = android.R.color.holo_blue_dark
    @ColorRes
    var outgoingText: Int = android.R.color.white
    @ColorRes
    var outgoingTimeText: Int = android.R.color.white
    @ColorRes
    var popupsBackground: Int = android.R.color.white
    @ColorRes
    var progressButtonBackgroundTint: Int = android.R.color.white
    @ColorRes
    var progressButtonCompletedTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var progressButtonInProgressTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var progressButtonStartDownloadTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var pushBackground: Int = android.R.color.white
    @ColorRes
    var pushMessage: Int = android.R.color.black
    @ColorRes
    var quickRepliesText: Int = android.R.color.black
    @ColorRes
    var quickReplyButtonBackgroundTint: Int = android.R.color.white
    @ColorRes
    var quoteAuthorColorText: Int = android.R.color.holo_blue_dark
    @ColorRes
    var quoteBgColor: Int = android.R.color.white
    @ColorRes
    var quoteClearIcon: Int = android.R.color.holo_blue_dark
    @ColorRes
    var quoteColorText: Int = android.R.color.holo_blue_dark
    @ColorRes
    var quoteDelimiterColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var quoteHeaderChatView: Int = android.R.color.holo_blue_dark
    @ColorRes
    var quoteIconTintColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var quoteText: Int = android.R.color.holo_blue_dark
    @ColorRes
    var rateFrom: Int = android.R.color.black
    @ColorRes
    var rateStar: Int = android.R.color.holo_blue_dark
    @ColorRes
    var rateStarsCount: Int = android.R.color.holo_blue_dark
    @ColorRes
    var rateTotalStarsCount: Int = android.R.color.holo_blue_dark
    @ColorRes
    var scheduleText: Int = android.R.color.black
    @ColorRes
    var searchBarText: Int = android.R.color.black
    @ColorRes
    var searchHighlight: Int = android.R.color.holo_blue_dark
    @ColorRes
    var searchHint: Int = android.R.color.darker_gray
    @ColorRes
    var searchIcon: Int = android.R.color.holo_blue_dark
    @ColorRes
    var searchLoaderTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var searchResultBackground: Int = android.R.color.white
    @ColorRes
    var searchResultNoItemsText: Int = android.R.color.black
    @ColorRes
    var searchResultsDivider: Int = android.R.color.darker_gray
    @ColorRes
    var searchResultsItemDateText: Int = android.R.color.darker_gray
    @ColorRes
    var searchResultsItemMessageText: Int = android.R.color.black
    @ColorRes
    var searchResultsItemNameText: Int = android.R.color.black
    @ColorRes
    var searchResultsItemRightArrowTint: Int = android.R.color.holo_blue_dark
    @ColorRes
    var searchText: Int = android.R.color.black
    @ColorRes
    var sendBtnIconColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var separators: Int = android.R.color.darker_gray
    @ColorRes
    var statusBar: Int = android.R.color.white
    @ColorRes
    var surveyButtonBackgroundTintColor: Int = android.R.color.white
    @ColorRes
    var surveyChoicesText: Int = android.R.color.black
    @ColorRes
    var surveySelectedColorFilter: Int = android.R.color.holo_blue_dark
    @ColorRes
    var surveyText: Int = android.R.color.black
    @ColorRes
    var surveyUnselectedColorFilter: Int = android.R.color.darker_gray
    @ColorRes
    var systemMessage: Int = android.R.color.black
    @ColorRes
    var toolbarContextMenu: Int = android.R.color.black
    @ColorRes
    var toolbarText: Int = android.R.color.black
    @ColorRes
    var unreadMessagesCountText: Int = android.R.color.black
    @ColorRes
    var unreadMsgSticker: Int = android.R.color.white
    @ColorRes
    var voiceBtnBackground: Int = android.R.color.white
    @ColorRes
    var voiceBtnIconColor: Int = android.R.color.holo_blue_dark
    @ColorRes
    var welcomeScreenSubtitleText: Int = android.R.color.black
    @ColorRes
    var welcomeScreenTitleText: Int = android.R.color.black

    /** Array resource of the swipe-to-refresh circle's colours; 0 keeps the system ones. */
    @ArrayRes
    var swipeRefreshColors: Int = 0

    /** Enabled, disabled and pressed tint of the chat's buttons. */
    var chatButtonTintColorStateList: IntArray =
        intArrayOf(android.R.color.holo_blue_dark, android.R.color.darker_gray, android.R.color.holo_blue_light)
}
