/*
 * On each call, returns the ServiceLocator value for the constructor's key if it is a String, and
 * null otherwise.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

internal class SendUserTyingKeyLookup(
    private val key: DIKeys,
) : () -> String? {
    override fun invoke(): String? = ServiceLocator.getDependencyByKey(key) as? String
}
