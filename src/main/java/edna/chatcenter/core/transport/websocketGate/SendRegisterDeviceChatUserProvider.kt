/*
 * Returns the ChatUser currently registered in LocatorContext's locator, or null when none is
 * found or the cast with as? fails.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object SendRegisterDeviceChatUserProvider : () -> ChatUser? {
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
