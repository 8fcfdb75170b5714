/*
 * Builds AdvertisingInteractor from an AdvertisingRepository, resolving the stored provider on
 * each get and constructing the interactor through newInstance.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.advertising.AdvertisingRepository;

/**
 * Empty scope metadata marks the interactor as unscoped, and get holds nothing between calls, so
 * each get yields a new AdvertisingInteractor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingInteractor_Factory implements Factory<AdvertisingInteractor> {
  public final Provider<AdvertisingRepository> repositoryProvider;

  public AdvertisingInteractor_Factory(Provider<AdvertisingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdvertisingInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static AdvertisingInteractor_Factory create(
      Provider<AdvertisingRepository> repositoryProvider) {
    // Only wraps the provider; no repository is resolved until get is called.
    return new AdvertisingInteractor_Factory(repositoryProvider);
  }

  public static AdvertisingInteractor newInstance(AdvertisingRepository repository) {
    return new AdvertisingInteractor(repository);
  }
}
