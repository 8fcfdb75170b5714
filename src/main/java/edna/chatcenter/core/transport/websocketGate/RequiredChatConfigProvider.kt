/*
 * Resolves the ChatConfigCore from the locator on each call and returns it as non-null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object RequiredChatConfigProvider : Function0<ChatConfigCore> {
    override fun invoke(): ChatConfigCore {
        // The plain as cast throws ClassCastException if the instance is not a ChatConfigCore.
        return LocatorContext.locator
            .resolveInstance(ChatConfigCore::class)
            .instance as ChatConfigCore
    }
}
