/*
 * Resolves the current ChatCenterUIListener from the locator on each call, or returns null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object OptionalUiListenerForFailure : Function0<ChatCenterUIListener?> {
    override fun invoke(): ChatCenterUIListener? {
        // The safe call returns null when nothing was resolved, and as? returns null for another
        // type.
        return LocatorContext.locator
            .resolveInstanceOrNull(ChatCenterUIListener::class)
            ?.instance
            as? ChatCenterUIListener
    }
}
