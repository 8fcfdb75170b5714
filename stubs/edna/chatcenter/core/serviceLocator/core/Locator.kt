// Stand-in for the missing part of the edna chat center SDK: the service locator that the SDK's
// factories and lookups resolve their parts from. Written from its callers.
package edna.chatcenter.core.serviceLocator.core

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * Holds the services added one by one and the modules of lazy factories. A service added with
 * [addService] wins over a module declaration of the same class; lookups use the exact class key.
 */
class Locator {
    private val services = ConcurrentHashMap<KClass<*>, ServiceType>()
    internal val modules = CopyOnWriteArrayList<LocatorModule>()

    fun resolveInstance(kClass: KClass<*>): ServiceType =
        resolveInstanceOrNull(kClass)
            ?: throw IllegalStateException("No service registered for ${kClass.qualifiedName}")

    fun resolveInstanceOrNull(kClass: KClass<*>): ServiceType? {
        services[kClass]?.let { return it }
        for (module in modules) {
            val factory = module.declarationRegistry[kClass] ?: continue
            val instance = factory.invoke()
            return object : ServiceType {
                override val type: KClass<*> = kClass
                override val instance: Any = instance
            }
        }
        return null
    }

    fun addService(service: ServiceType) {
        services[service.type] = service
    }

    fun removeService(serviceClass: KClass<*>) {
        services.remove(serviceClass)
    }

    internal fun addModule(module: LocatorModule) {
        modules.add(module)
    }
}
