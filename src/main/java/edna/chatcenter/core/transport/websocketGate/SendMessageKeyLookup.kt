/*
 * Fetches the ServiceLocator dependency for the key given at construction on each invoke. Values
 * that are not Strings become null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

internal class SendMessageKeyLookup(
    private val key: DIKeys,
) : () -> String? {
    override fun invoke(): String? = ServiceLocator.getDependencyByKey(key) as? String
}
