/*
 * Yields the registered ChatAuth or null. The safe call and as? turn both a missing registration
 * and a wrong type into null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object EnvironmentMessageChatAuthProvider : () -> ChatAuth? {
    override fun invoke(): ChatAuth? =
        LocatorContext.locator.resolveInstanceOrNull(ChatAuth::class)?.instance as? ChatAuth
}
