/*
 * Names the four loading indicators, one branch each in LoadingIndicatorViewSelector.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.loadingIndicator

import edna.chatcenter.ui.visual.uiStyle.settings.components.ChatComponentEnum

enum class LoadingIndicatorEnum : ChatComponentEnum {
    PAGE,
    SEARCH,
    INCOMING_MESSAGE,
    OUTGOING_MESSAGE
}
