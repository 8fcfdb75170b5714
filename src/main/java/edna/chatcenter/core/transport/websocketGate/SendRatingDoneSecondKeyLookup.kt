/*
 * Returns the String dependency held under the given DIKeys key, re-read from ServiceLocator on
 * every call. Values of other types yield null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

internal class SendRatingDoneSecondKeyLookup(
    private val key: DIKeys,
) : () -> String? {
    override fun invoke(): String? = ServiceLocator.getDependencyByKey(key) as? String
}
