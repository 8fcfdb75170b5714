/*
 * Resolves the optional ChatUser at call time and gives null if it is absent or is not a ChatUser.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportChatUser : () -> ChatUser? {
    override fun invoke() =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
