/*
 * Supplies AdvertiseIdControllerImpl objects for dependency injection. get() asks the public
 * scopesProvider field for a Scopes value on every call and hands it to newInstance, which callers
 * that already hold a Scopes can invoke directly.
 */
package ru.lorrevio.client.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertiseIdControllerImpl_Factory implements Factory<AdvertiseIdControllerImpl> {
  public Provider<Scopes> scopesProvider;

  @Override
  public AdvertiseIdControllerImpl get() {
    return newInstance(scopesProvider.get());
  }

  public static AdvertiseIdControllerImpl newInstance(Scopes scopes) {
    return new AdvertiseIdControllerImpl(scopes);
  }
}
