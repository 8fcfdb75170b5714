/*
 * Builds Scopes objects for Dagger from three coroutine dispatchers. get() takes the IO, main and
 * default dispatchers from their providers in that order and passes them to newInstance, which
 * calls the Scopes constructor. create only stores the providers, and none of them is resolved
 * until get() runs. The metadata annotations record the singleton scope and the three dispatcher
 * qualifiers that decide which dispatcher each provider must supply.
 */
package ru.lorrevio.client.core_module.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * This annotation only records the scope, because get() builds a new Scopes on every call. Any
 * one-instance caching has to happen wherever this factory is used.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"ru.lorrevio.client.v2.injection.module.IoDispatcher", "ru.lorrevio.client.v2.injection.module.MainDispatcher", "ru.lorrevio.client.v2.injection.module.DefaultDispatcher"})
@DaggerGenerated
public final class Scopes_Factory implements Factory<Scopes> {
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<MainCoroutineDispatcher> mainDispatcherProvider;

    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public Scopes_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<MainCoroutineDispatcher> mainDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public Scopes get() {
        // The constructor takes its arguments by position, and two of them share the
        // CoroutineDispatcher type. Swapping the IO and default providers would still compile but
        // would hand over the wrong dispatchers.
        return newInstance(ioDispatcherProvider.get(), mainDispatcherProvider.get(), defaultDispatcherProvider.get());
    }

    public static Scopes_Factory create(Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<MainCoroutineDispatcher> mainDispatcherProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new Scopes_Factory(ioDispatcherProvider, mainDispatcherProvider, defaultDispatcherProvider);
    }

    public static Scopes newInstance(CoroutineDispatcher ioDispatcher, MainCoroutineDispatcher mainDispatcher,
            CoroutineDispatcher defaultDispatcher) {
        return new Scopes(ioDispatcher, mainDispatcher, defaultDispatcher);
    }
}
