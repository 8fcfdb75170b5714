/*
 * Pairs a registered service's class with its non-null instance.
 */
package edna.chatcenter.core.serviceLocator.core

import kotlin.reflect.KClass

interface ServiceType {
    val type: KClass<*>
    val instance: Any
}
