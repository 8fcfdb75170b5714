/*
 * Reified helpers over the locator held in LocatorContext: inject and injectNullable defer the
 * lookup by class until first access, get and remove act at once, and injectWithKey resolves by
 * key through ServiceLocator.
 */
package edna.chatcenter.core.serviceLocator.core

inline fun <reified T> inject(): Lazy<T> {
    return lazy { LocatorContext.locator.resolveInstance(T::class).instance as T }
}

inline fun <reified T> injectNullable(): Lazy<T?> {
    // The safe cast yields null when the resolved instance is not a T.
    return lazy { LocatorContext.locator.resolveInstanceOrNull(T::class)?.instance as? T }
}

@PublishedApi
internal inline fun <reified T> get(): T {
    return LocatorContext.locator.resolveInstance(T::class).instance as T
}

fun module(block: LocatorModule.() -> Unit): LocatorModule =
    LocatorModule().apply(block)

@PublishedApi
internal inline fun <reified T> remove() {
    return LocatorContext.locator.removeService(T::class)
}

fun getServiceLocator(): Locator {
    return LocatorContext.locator
}

inline fun <reified T> injectWithKey(key: String): Lazy<T?> {
    return lazy { ServiceLocator.getDependencyByKey(key) as? T }
}

inline fun <reified T> injectWithKey(key: DIKeys): Lazy<T?> {
    return lazy { ServiceLocator.getDependencyByKey(key) as? T }
}
