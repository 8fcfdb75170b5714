/*
 * Reads the dependency stored under the given key and returns it only when it is a String,
 * otherwise null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

internal class WebsocketTransportDependencyByKey(private val key: DIKeys) :
    () -> String? {
    override fun invoke() = ServiceLocator.getDependencyByKey(key) as? String
}
