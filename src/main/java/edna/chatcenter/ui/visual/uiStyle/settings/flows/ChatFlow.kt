package edna.chatcenter.ui.visual.uiStyle.settings.flows

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.pushes.PushesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.configs.MessagesConfig
import edna.chatcenter.ui.visual.uiStyle.settings.configs.SystemMessagesConfig
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatDateTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputViewStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.LoaderChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.MessagePopupMenuStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.NavigationBarStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.PermissionDescriptionPopupStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.QuoteViewStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.SurveyStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.WelcomeScreenStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTypography

import java.io.Serializable

data class ChatFlow(

    var navigationBar: NavigationBarStyle,
    @Deprecated("no longer used, dont use it") var fullScreenMode: Boolean = true,


    /**
     * Цвет фона для экрана + цвет фона для attachBtn в inputView, когда скрыто меню
     */
    @ColorRes var backgroundColor: Int,
    /**
     * Цвет эффект при нажатии + проигрыш голосового сообщения + bottomSheet picker background selection
     */
    @ColorRes var highlightingColor: Int,

    /**
     * Иконки chipsRV + menuItems textColor + inputView iconsColor + inputView iconsSelectedColor +
     * replyImage backgroundColor + replyBtn textColor(когда выбрано, выделена) + replyBtn iconColor(крестик)
     */
    @ColorRes var iconsTintColor: Int,
    /**
     * Цвет для неактивных кнопок в inputView
     */
    @ColorRes var disabledColor: Int,

    /**
     * горизонтальные разделители (между сообщениями, chips) + вертикальные (между элементами header'a)
     */
    @ColorRes var separatorsColor: Int,
    /**
     * Фон пустого view в center экрана + анимированное тело пупсика
     */
    @ColorRes var emptyStateBackgroundColor: Int,

    /**
     * Цвет sticker, когда он внизу экрана и есть непрочитанные сообщения
     */
    @ColorRes var unreadMsgStickerColor: Int,
    /**
     * Цвет sticker, когда он вверху экрана
     */
    @ColorRes var unreadMsgStickerUpColor: Int,

    /**
     * Цвета кругляша при обновлении данных "swipe to refresh"
     */
    @ArrayRes var swipeRefreshColors: Int,

    /**
     * Используется в inputviewViewHolder при выборе attach icon
     */
    @ColorRes var microphoneColor: Int,

    var welcomeScreenStyle: WelcomeScreenStyle,

    var dateText: ChatDateTextStyle,

    var typing: TextMessageStyle,
    var unreadMessagesCount: TextMessageStyle,
    var unreadMessagesCountUp: TextMessageStyle,
    var chip: TextMessageStyle,

    var buttonSurveyButton: TextMessageStyle,
    var buttonSurveyQuestion: TextMessageStyle,

    var loader: LoaderChatStyle,

    var incomeMessages: MessagesConfig,
    var outcomeMessages: MessagesConfig,
    var errorMessages: MessagesConfig,
    var systemMessages: SystemMessagesConfig,

    var inputView: InputViewStyle,
    var quoteView: QuoteViewStyle,
    var surveyStyle: SurveyStyle? = null,
    var messagePopupMenuStyle: MessagePopupMenuStyle,
    var permissionDescriptionPopupStyle: PermissionDescriptionPopupStyle? = null,


    var retryChatInitButton: TextButtonChatStyle,
    var errorScreenMessage: TextMessageStyle,
    var errorScreenImage: ImagesChatStyle,
    var scrollDownButton: ImagesChatStyle,
    var scrollUpButton: ImagesChatStyle,

    var bigPushes: PushesChatStyle,
    var smallPushes: PushesChatStyle,

    var quotePlayPauseButton: ImagesChatStyle,
    var quotePlayPausePlayingStateButton: ImagesChatStyle,

    var fonts: ChatTypography

) : Serializable
