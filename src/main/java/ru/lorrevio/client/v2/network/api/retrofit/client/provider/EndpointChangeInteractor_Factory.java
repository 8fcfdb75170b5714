/*
 * Dagger factory for EndpointChangeInteractor: create wraps a provider of EndpointRepository, and
 * each get() asks that provider for a repository and builds a new interactor through newInstance.
 * The scope metadata names no scope, so the factory itself caches nothing. newInstance can also be
 * called directly with a repository.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndpointChangeInteractor_Factory implements Factory<EndpointChangeInteractor> {
  private final Provider<EndpointRepository> endpointRepositoryProvider;

  private EndpointChangeInteractor_Factory(
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public EndpointChangeInteractor get() {
    return newInstance(endpointRepositoryProvider.get());
  }

  public static EndpointChangeInteractor_Factory create(
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new EndpointChangeInteractor_Factory(endpointRepositoryProvider);
  }

  public static EndpointChangeInteractor newInstance(EndpointRepository endpointRepository) {
    return new EndpointChangeInteractor(endpointRepository);
  }
}
