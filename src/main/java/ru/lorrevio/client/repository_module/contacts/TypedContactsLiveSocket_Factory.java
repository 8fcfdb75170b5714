/*
 * Builds TypedContactsLiveSocket objects for Dagger from a comet channel data provider and a
 * Scopes provider. get() fetches both and passes them via newInstance to the constructor,
 * producing a fresh socket object on each call, since nothing is cached and no scope is recorded.
 */
package ru.lorrevio.client.repository_module.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TypedContactsLiveSocket_Factory implements Factory<TypedContactsLiveSocket> {
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<Scopes> scopesProvider;

  public TypedContactsLiveSocket_Factory(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<Scopes> scopesProvider) {
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public TypedContactsLiveSocket get() {
    // The comet channel provider is asked before the scopes provider; if it throws, scopes is
    // never requested.
    return newInstance(cometChannelDataProvider.get(), scopesProvider.get());
  }

  public static TypedContactsLiveSocket_Factory create(
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<Scopes> scopesProvider) {
    return new TypedContactsLiveSocket_Factory(cometChannelDataProvider, scopesProvider);
  }

  /**
   * Can be called directly with both values, bypassing the providers.
   */
  public static TypedContactsLiveSocket newInstance(
      CometChannelDataProvider cometChannelDataProvider, Scopes scopes) {
    return new TypedContactsLiveSocket(cometChannelDataProvider, scopes);
  }
}
