// Stand-in for the missing part of the edna chat center SDK: a module of factories keyed by class.
package edna.chatcenter.core.serviceLocator.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class LocatorModule {
    /** Factories by the class they are registered under. */
    val declarationRegistry: MutableMap<KClass<*>, () -> Any> = ConcurrentHashMap()

    /** Wraps [factory] so that it runs once; later calls return the first result. */
    fun <T> lazySingleton(factory: () -> T): () -> T {
        val value by lazy(factory)
        return { value }
    }
}
