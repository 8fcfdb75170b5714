/*
 * Reads the value stored under the given key on each call.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.DIKeys
import edna.chatcenter.core.serviceLocator.core.ServiceLocator

private class ClientOfflineKeyLookup(
    private val key: DIKeys?
) : Function0<String?> {
    override fun invoke(): String? {
        // The as? cast returns null when the stored value is missing or not a String, instead of
        // throwing.
        return ServiceLocator.getDependencyByKey(key) as? String
    }
}
