/*
 * Maps each IconButtonEnum key to an IconButtonChatStyle built from the current field values of
 * IconButtonComponent. Resources changed on the component therefore appear in styles returned
 * afterwards. Each call builds a new style object, and nothing is cached. The when lists every
 * enum entry without an else, so adding a key fails compilation until a branch is added here.
 * BACK, INVERTED_BACK, MENU and SEARCH take their background from the context's selectable toolbar
 * item resource; the other branches except MICROPHONE pass no background.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton

import android.content.Context

import edna.chatcenter.ui.visual.utils.getSelectableItemToolbarBackgroundRes

class IconButtonViewSelector(
    private val context: Context,
    private val component: IconButtonComponent
) {

    fun get(
        key: IconButtonEnum
    ): IconButtonChatStyle =
        when (key) {
            IconButtonEnum.SEND -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.sendBtnIconTintColor
                    ),
                    iconRes = component.sendBtnIcon
                )
            }

            // BACK and INVERTED_BACK use the same backBtnImage and differ only in tint:
            // backButtonColor here, and chatToolbarInverseIconTintColor for the inverted one.
            IconButtonEnum.BACK -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        background = context.getSelectableItemToolbarBackgroundRes(),
                        iconTintColor = component.backButtonColor
                    ),
                    iconRes = component.backBtnImage
                )
            }

            // The only branch that sets both a background drawable and a background color, both
            // taken from the component's voice button fields rather than from the context.
            IconButtonEnum.MICROPHONE -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        background = component.voiceBtnBackgroundImage,
                        backgroundColor = component.voiceBtnBackgroundColor,
                        iconTintColor = component.voiceBtnIconTintColor,
                    ),
                    iconRes = component.voiceBtnIcon
                )
            }

            // Tinted with attachColor, which starts from colors.main, the same default as the
            // QUOTE_REPLY tint.
            IconButtonEnum.ATTACH -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.attachColor,
                    ),
                    iconRes = component.attachIcon,
                )
            }

            IconButtonEnum.QUOTE_CLEAR -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.quoteClearIconColor
                    ),
                    iconRes = component.quoteClearBtnIcon,
                )
            }
            IconButtonEnum.INVERTED_BACK -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        background = context.getSelectableItemToolbarBackgroundRes(),
                        iconTintColor = component.chatToolbarInverseIconTintColor
                    ),
                    iconRes = component.backBtnImage,
                )
            }

            // Uses searchIconsTintColor, not the searchIconColor that SEARCH uses. Both start from
            // colors.searchIcon, so they differ only after one is reassigned.
            IconButtonEnum.CLEAR_SEARCH -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.searchIconsTintColor
                    ),
                    iconRes = component.clearSearchBtnIcon,
                )
            }

            IconButtonEnum.MENU -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        background = context.getSelectableItemToolbarBackgroundRes(),
                        iconTintColor = component.toolbarContextMenuColor
                    ),
                    iconRes = component.menuIcon
                )
            }

            IconButtonEnum.SEARCH -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        background = context.getSelectableItemToolbarBackgroundRes(),
                        iconTintColor = component.searchIconColor
                    ),
                    iconRes = component.searchIcon
                )
            }

            // COPY and REPLY both read chatToolbarInverseIconTint, so reassigning that field
            // recolors both buttons.
            IconButtonEnum.COPY -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.chatToolbarInverseIconTint
                    ),
                    iconRes = component.copyIcon
                )
            }

            IconButtonEnum.REPLY -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.chatToolbarInverseIconTint
                    ),
                    iconRes = component.replyIcon
                )
            }

            // The two play/pause branches use playIcon as the normal icon and pauseIcon as
            // clickedStateIconRes. They differ only in which tint field they read.
            IconButtonEnum.PLAY_PAUSE_INCOMING -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(iconTintColor = component.playPauseIncomingTintColor),
                    iconRes = component.playIcon,
                    clickedStateIconRes = component.pauseIcon
                )
            }

            IconButtonEnum.PLAY_PAUSE_OUTGOING -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(iconTintColor = component.playPauseOutgoingTintColor),
                    iconRes = component.playIcon,
                    clickedStateIconRes = component.pauseIcon
                )
            }

            IconButtonEnum.QUOTE_REPLY -> {
                IconButtonChatStyle(
                    style =
                    IconButtonColorStyle(
                        iconTintColor = component.quoteReplyIconColor
                    ),
                    iconRes = component.quoteReplyIcon,
                )
            }
        }
}
