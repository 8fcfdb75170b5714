/*
 * Lists every icon button kind that IconButtonViewSelector can build a style for, as a
 * ChatComponentEnum key.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton

import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponentEnum

enum class IconButtonEnum : ChatComponentEnum {
    BACK,
    INVERTED_BACK,
    ATTACH,
    MICROPHONE,
    SEND,
    QUOTE_CLEAR,
    QUOTE_REPLY,
    CLEAR_SEARCH,
    MENU,
    SEARCH,
    COPY,
    REPLY,
    PLAY_PAUSE_INCOMING,
    PLAY_PAUSE_OUTGOING
}
