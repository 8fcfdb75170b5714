/*
 * Supplies the DefaultDispatcher-qualified CoroutineDispatcher straight from
 * DispatcherModule.providesDefaultDispatcher, with no other inputs. The empty scope metadata marks
 * the binding as unscoped, so every get() calls the module method again. Nothing here keeps the
 * returned dispatcher.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("ru.lorrevio.client.v2.injection.module.DefaultDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public DispatcherModule_ProvidesDefaultDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return proxyProvidesDefaultDispatcher(module);
  }

  public static DispatcherModule_ProvidesDefaultDispatcherFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvidesDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher proxyProvidesDefaultDispatcher(DispatcherModule instance) {
    // Throws NullPointerException if the module returns no dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
