/*
 * Resolves the ChatCenterUIListener from the locator on each call and returns it as non-null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object RequiredUiListenerProvider : Function0<ChatCenterUIListener> {
    override fun invoke(): ChatCenterUIListener {
        // The plain as cast throws ClassCastException if the instance is not a
        // ChatCenterUIListener.
        return LocatorContext.locator
            .resolveInstance(ChatCenterUIListener::class)
            .instance as ChatCenterUIListener
    }
}
