/*
 * Reads the value stored under the given DIKeys key from ServiceLocator on each call, returning
 * null unless that value is a String.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

internal class EnvironmentMessageKeyLookup(
    private val key: DIKeys,
) : () -> String? {
    override fun invoke(): String? = ServiceLocator.getDependencyByKey(key) as? String
}
