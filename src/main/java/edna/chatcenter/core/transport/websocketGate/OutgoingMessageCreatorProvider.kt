/*
 * Resolves OutgoingMessageCreator from LocatorContext's locator on every invocation. The unchecked
 * cast throws ClassCastException if an instance of another type is registered.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.OutgoingMessageCreator

internal object OutgoingMessageCreatorProvider : () -> OutgoingMessageCreator {
    override fun invoke(): OutgoingMessageCreator =
        LocatorContext.locator.resolveInstance(OutgoingMessageCreator::class).instance as OutgoingMessageCreator
}
