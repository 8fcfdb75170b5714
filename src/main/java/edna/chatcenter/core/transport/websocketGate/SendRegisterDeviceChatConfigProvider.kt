/*
 * Yields the registered ChatConfigCore, resolved anew on every call, or null if
 * resolveInstanceOrNull finds none or the instance is not a ChatConfigCore.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object SendRegisterDeviceChatConfigProvider : () -> ChatConfigCore? {
    override fun invoke(): ChatConfigCore? =
        LocatorContext.locator.resolveInstanceOrNull(ChatConfigCore::class)?.instance as? ChatConfigCore
}
