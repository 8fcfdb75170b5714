// Stand-in for the missing part of the edna chat center SDK: the images of a chat theme. The
// defaults are platform drawables, so the theme works without resources of its own.
package edna.chatcenter.ui.visual.uiStyle.settings.theme

import androidx.annotation.DrawableRes

class ChatImages {
    @DrawableRes
    var attachIcon: Int = android.R.drawable.ic_menu_add
    @DrawableRes
    var attachmentCameraIcon: Int = android.R.drawable.ic_menu_camera
    @DrawableRes
    var attachmentFileIcon: Int = android.R.drawable.ic_menu_add
    @DrawableRes
    var attachmentGalleryIcon: Int = android.R.drawable.ic_menu_gallery
    @DrawableRes
    var attachmentQuoteIcon: Int = android.R.drawable.ic_menu_add
    @DrawableRes
    var attachmentSendIcon: Int = android.R.drawable.ic_menu_send
    @DrawableRes
    var backBtn: Int = android.R.drawable.ic_menu_revert
    @DrawableRes
    var balloonBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var binarySurveyDislikeSelectedIcon: Int = android.R.drawable.star_on
    @DrawableRes
    var binarySurveyDislikeUnselectedIcon: Int = android.R.drawable.star_on
    @DrawableRes
    var binarySurveyLikeSelectedIcon: Int = android.R.drawable.star_on
    @DrawableRes
    var binarySurveyLikeUnselectedIcon: Int = android.R.drawable.star_on
    @DrawableRes
    var chatInputBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var clearSearch: Int = android.R.drawable.ic_menu_search
    @DrawableRes
    var copyIcon: Int = android.R.drawable.ic_menu_agenda
    @DrawableRes
    var downloadIcon: Int = android.R.drawable.stat_sys_download
    @DrawableRes
    var errorScreenImage: Int = android.R.drawable.stat_notify_error
    @DrawableRes
    var imagePlaceholder: Int = android.R.drawable.ic_menu_gallery
    @DrawableRes
    var incomingBubbleImage: Int = android.R.drawable.editbox_background
    @DrawableRes
    var incomingImageMask: Int = android.R.drawable.editbox_background
    @DrawableRes
    var infoIcon: Int = android.R.drawable.ic_dialog_info
    @DrawableRes
    var loader: Int = android.R.drawable.progress_indeterminate_horizontal
    @DrawableRes
    var logoImage: Int = android.R.drawable.sym_action_chat
    @DrawableRes
    var menuIcon: Int = android.R.drawable.ic_menu_more
    @DrawableRes
    var messageDelivered: Int = android.R.drawable.presence_online
    @DrawableRes
    var messageEditedStatusIcon: Int = android.R.drawable.presence_online
    @DrawableRes
    var messageFailed: Int = android.R.drawable.stat_notify_error
    @DrawableRes
    var messageRead: Int = android.R.drawable.presence_online
    @DrawableRes
    var messageSending: Int = android.R.drawable.ic_menu_send
    @DrawableRes
    var messageSent: Int = android.R.drawable.presence_online
    @DrawableRes
    var operatorAvatarPlaceholder: Int = android.R.drawable.sym_contact_card
    @DrawableRes
    var outgoingBubbleImage: Int = android.R.drawable.editbox_background
    @DrawableRes
    var outgoingImageMask: Int = android.R.drawable.editbox_background
    @DrawableRes
    var pauseIcon: Int = android.R.drawable.ic_media_pause
    @DrawableRes
    var playIcon: Int = android.R.drawable.ic_media_play
    @DrawableRes
    var progressButtonCompleted: Int = android.R.drawable.stat_sys_download
    @DrawableRes
    var progressButtonInProgress: Int = android.R.drawable.stat_sys_download
    @DrawableRes
    var progressButtonStartDownload: Int = android.R.drawable.stat_sys_download
    @DrawableRes
    var pushIcon: Int = android.R.drawable.stat_notify_chat
    @DrawableRes
    var quickReplyButtonBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var quoteBackgroundImage: Int = android.R.drawable.editbox_background
    @DrawableRes
    var quoteClearBtn: Int = android.R.drawable.ic_menu_close_clear_cancel
    @DrawableRes
    var quoteFileIcon: Int = android.R.drawable.ic_menu_save
    @DrawableRes
    var quoteIconBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var quoteImageMask: Int = android.R.drawable.editbox_background
    @DrawableRes
    var quoteMicIcon: Int = android.R.drawable.ic_btn_speak_now
    @DrawableRes
    var rateStarSelected: Int = android.R.drawable.star_on
    @DrawableRes
    var rateStarUnselected: Int = android.R.drawable.star_off
    @DrawableRes
    var replyIcon: Int = android.R.drawable.ic_menu_revert
    @DrawableRes
    var scheduleMessageIcon: Int = android.R.drawable.ic_lock_idle_alarm
    @DrawableRes
    var scheduleMessageIconContainer: Int = android.R.drawable.ic_lock_idle_alarm
    @DrawableRes
    var scrollDownBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var scrollDownButtonIcon: Int = android.R.drawable.arrow_down_float
    @DrawableRes
    var scrollUpButtonIcon: Int = android.R.drawable.arrow_down_float
    @DrawableRes
    var searchIcon: Int = android.R.drawable.ic_menu_search
    @DrawableRes
    var searchLoader: Int = android.R.drawable.ic_menu_search
    @DrawableRes
    var searchResultNoItemsImage: Int = android.R.drawable.ic_menu_search
    @DrawableRes
    var searchResultsItemRightArrow: Int = android.R.drawable.ic_menu_search
    @DrawableRes
    var sendBtn: Int = android.R.drawable.ic_menu_send
    @DrawableRes
    var surveyButtonBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var timestampIncomingBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var timestampOutgoingBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var voiceBtnBackground: Int = android.R.drawable.editbox_background
    @DrawableRes
    var voiceBtnIcon: Int = android.R.drawable.ic_btn_speak_now
}
