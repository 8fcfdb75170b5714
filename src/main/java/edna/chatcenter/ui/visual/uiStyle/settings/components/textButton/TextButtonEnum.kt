/*
 * Names the three text buttons that TextButtonViewSelector builds styles for.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.textButton

internal enum class TextButtonEnum {
    ALLOW_PERMISSION, CLOSE_PERMISSION_DIALOG, RETRY_CHAT_INIT,
}
