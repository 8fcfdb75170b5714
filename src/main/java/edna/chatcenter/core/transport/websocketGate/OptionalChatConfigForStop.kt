/*
 * Resolves the current ChatConfigCore from the locator on each call, or returns null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object OptionalChatConfigForStop : Function0<ChatConfigCore?> {
    override fun invoke(): ChatConfigCore? {
        // The safe call and the as? cast both give null instead of throwing when it is missing.
        return LocatorContext.locator
            .resolveInstanceOrNull(ChatConfigCore::class)
            ?.instance
            as? ChatConfigCore
    }
}
