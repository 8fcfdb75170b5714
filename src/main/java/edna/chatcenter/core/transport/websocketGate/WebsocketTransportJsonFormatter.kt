/*
 * Returns the JsonFormatter held by the locator and resolves it afresh on each invocation of this
 * function object.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.formatters.JsonFormatter
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportJsonFormatter : () -> JsonFormatter {
    override fun invoke() =
        LocatorContext.locator.resolveInstance(JsonFormatter::class).instance as JsonFormatter
}
