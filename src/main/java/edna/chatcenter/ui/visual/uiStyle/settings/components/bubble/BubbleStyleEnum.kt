/*
 * Keys that BubbleViewSelector maps to a bubble style; the error key shares the outgoing layout.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.bubble

internal enum class BubbleStyleEnum {
    INCOMING_BUBBLE,
    OUTGOING_BUBBLE,
    ERROR_BUBBLE
}
