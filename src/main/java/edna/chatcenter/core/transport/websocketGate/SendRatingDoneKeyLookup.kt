/*
 * Looks up the dependency stored under the constructor key at each call and returns it only when
 * it is a String, otherwise null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

internal class SendRatingDoneKeyLookup(
    private val key: DIKeys,
) : () -> String? {
    override fun invoke(): String? = ServiceLocator.getDependencyByKey(key) as? String
}
