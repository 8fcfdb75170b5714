/*
 * Private function object whose every invocation yields an empty string.
 */
package edna.chatcenter.ui.visual.controllers

private object OnRetryInitChatEmptyText : () -> String {
    override fun invoke() = ""
}
