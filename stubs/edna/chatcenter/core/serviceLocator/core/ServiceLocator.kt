// Stand-in for the missing part of the edna chat center SDK: the entry point that adds modules and
// keeps values by key.
package edna.chatcenter.core.serviceLocator.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ServiceLocator {
    private val dependencies = ConcurrentHashMap<String, Any>()

    fun addModules(vararg blocks: (LocatorModule) -> Unit) {
        LocatorContext().modules(*blocks)
    }

    fun getDependencyByKey(key: String): Any? = dependencies[key]

    fun getDependencyByKey(key: DIKeys?): Any? = key?.let { dependencies[it.name] }

    /** Stores [value] under [key]; a null value removes it. */
    fun setDependencyByKey(key: DIKeys, value: Any?) {
        if (value == null) dependencies.remove(key.name) else dependencies[key.name] = value
    }
}

/** Wraps the instance from [provider] as a service registered under its static type [T]. */
inline fun <reified T : Any> toService(noinline provider: () -> T): ServiceType {
    val instance = provider()
    return object : ServiceType {
        override val type: KClass<*> = T::class
        override val instance: Any = instance
    }
}
