/*
 * Provides the CoroutineScope qualified as AppScope by passing a CoroutineDispatcher to
 * DispatcherModule.providesAppScope. The qualifier metadata also names IoDispatcher, which applies
 * to the dispatcher input.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "ru.lorrevio.client.v2.injection.module.AppScope",
    "ru.lorrevio.client.v2.injection.module.IoDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvidesAppScopeFactory implements Factory<CoroutineScope> {
  // There is no constructor or create(), so module and dispatcherProvider start null. Both must be
  // assigned before get() runs, or get() throws NullPointerException.
  public DispatcherModule module;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public CoroutineScope get() {
    return proxyProvidesAppScope(module, dispatcherProvider.get());
  }

  public static CoroutineScope proxyProvidesAppScope(DispatcherModule instance,
      CoroutineDispatcher dispatcher) {
    // Null from providesAppScope is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppScope(dispatcher));
  }
}
