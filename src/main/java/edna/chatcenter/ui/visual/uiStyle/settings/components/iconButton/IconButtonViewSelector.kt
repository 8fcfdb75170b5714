package edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton

import android.content.Context

import edna.chatcenter.ui.visual.utils.getSelectableItemToolbarBackgroundRes

/**
 * Builds a fresh IconButtonChatStyle per call from the current values in component, so changes to
 * component show up on the next get.
 */
class IconButtonViewSelector(
    private val context: Context,
    private val component: IconButtonComponent
) {

    /**
     * Every enum entry has its own branch, so the result is never null.
     */
    fun get(
        key: IconButtonEnum
    ): IconButtonChatStyle =
        when (key) {
            IconButtonEnum.SEND -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.sendBtnIconTintColor
                    ),
                    imageDrawable = component.sendBtnIcon
                )
            }

            // Toolbar buttons (BACK, INVERTED_BACK, MENU, SEARCH) take their background from the
            // context's selectable toolbar item resource rather than from component.
            IconButtonEnum.BACK -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        backgroundDrawable = context.getSelectableItemToolbarBackgroundRes(),
                        tint = component.backButtonColor
                    ),
                    imageDrawable = component.backBtnImage
                )
            }

            // Only MICROPHONE sets both a background drawable and a background color.
            IconButtonEnum.MICROPHONE -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        backgroundDrawable = component.voiceBtnBackgroundImage,
                        background = component.voiceBtnBackgroundColor,
                        tint = component.voiceBtnIconTintColor,
                    ),
                    imageDrawable = component.voiceBtnIcon
                )
            }

            IconButtonEnum.ATTACH -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.attachColor,
                    ),
                    imageDrawable = component.attachIcon,
                )
            }

            IconButtonEnum.QUOTE_CLEAR -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.quoteClearIconColor
                    ),
                    imageDrawable = component.quoteClearBtnIcon,
                )
            }
            // Uses the same image as BACK; only the tint changes, to the inverse toolbar tint.
            IconButtonEnum.INVERTED_BACK -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        backgroundDrawable = context.getSelectableItemToolbarBackgroundRes(),
                        tint = component.chatToolbarInverseIconTintColor
                    ),
                    imageDrawable = component.backBtnImage,
                )
            }

            IconButtonEnum.CLEAR_SEARCH -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.searchIconsTintColor
                    ),
                    imageDrawable = component.clearSearchBtnIcon,
                )
            }

            IconButtonEnum.MENU -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        backgroundDrawable = context.getSelectableItemToolbarBackgroundRes(),
                        tint = component.toolbarContextMenuColor
                    ),
                    imageDrawable = component.menuIcon
                )
            }

            IconButtonEnum.SEARCH -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        backgroundDrawable = context.getSelectableItemToolbarBackgroundRes(),
                        tint = component.searchIconColor
                    ),
                    imageDrawable = component.searchIcon
                )
            }

            // COPY and REPLY both read chatToolbarInverseIconTint, not
            // chatToolbarInverseIconTintColor, which INVERTED_BACK reads; both start from the same
            // theme color.
            IconButtonEnum.COPY -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.chatToolbarInverseIconTint
                    ),
                    imageDrawable = component.copyIcon
                )
            }

            IconButtonEnum.REPLY -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.chatToolbarInverseIconTint
                    ),
                    imageDrawable = component.replyIcon
                )
            }

            // Both play/pause styles share playIcon and pauseIcon; only the tint tells incoming
            // from outgoing.
            IconButtonEnum.PLAY_PAUSE_INCOMING -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(tint = component.playPauseIncomingTintColor),
                    imageDrawable = component.playIcon,
                    pauseImageDrawable = component.pauseIcon
                )
            }

            IconButtonEnum.PLAY_PAUSE_OUTGOING -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(tint = component.playPauseOutgoingTintColor),
                    imageDrawable = component.playIcon,
                    pauseImageDrawable = component.pauseIcon
                )
            }

            IconButtonEnum.QUOTE_REPLY -> {
                IconButtonChatStyle(
                    color =
                    IconButtonColorStyle(
                        tint = component.quoteReplyIconColor
                    ),
                    imageDrawable = component.quoteReplyIcon,
                )
            }
        }
}
