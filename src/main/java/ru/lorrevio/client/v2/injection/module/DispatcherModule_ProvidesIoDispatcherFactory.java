/*
 * Exposes the IoDispatcher-qualified CoroutineDispatcher by delegating to
 * DispatcherModule.providesIoDispatcher. The binding is unscoped, so each get() re-invokes the
 * module. The same qualifier appears in the AppScope factory's metadata.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("ru.lorrevio.client.v2.injection.module.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public DispatcherModule_ProvidesIoDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return proxyProvidesIoDispatcher(module);
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvidesIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher proxyProvidesIoDispatcher(DispatcherModule instance) {
    // A null result triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
