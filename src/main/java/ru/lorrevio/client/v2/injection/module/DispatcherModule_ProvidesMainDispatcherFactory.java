/*
 * Supplies the MainDispatcher-qualified MainCoroutineDispatcher from
 * DispatcherModule.providesMainDispatcher. The bound type is the MainCoroutineDispatcher subtype
 * rather than plain CoroutineDispatcher, so injection sites must request that type. Being
 * unscoped, every get() calls the module again.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.MainCoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("ru.lorrevio.client.v2.injection.module.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DispatcherModule_ProvidesMainDispatcherFactory implements Factory<MainCoroutineDispatcher> {
  public final DispatcherModule module;

  public DispatcherModule_ProvidesMainDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public MainCoroutineDispatcher get() {
    return proxyProvidesMainDispatcher(module);
  }

  public static DispatcherModule_ProvidesMainDispatcherFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvidesMainDispatcherFactory(module);
  }

  public static MainCoroutineDispatcher proxyProvidesMainDispatcher(DispatcherModule instance) {
    // A null dispatcher ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
