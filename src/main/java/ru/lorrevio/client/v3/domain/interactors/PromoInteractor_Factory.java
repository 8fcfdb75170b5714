/*
 * Builds PromoInteractor instances from a ProfileRepository provider and an AdvertisingInteractor
 * provider. Each get() resolves both and hands them to newInstance, which calls the constructor.
 * Nothing is cached, so each call yields a new interactor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.profile.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoInteractor_Factory implements Factory<PromoInteractor> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Held as a provider, so an AdvertisingInteractor is requested only when get() runs, not when
   * this factory is built.
   */
  public final Provider<AdvertisingInteractor> advertisingInteractorProvider;

  public PromoInteractor_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.advertisingInteractorProvider = advertisingInteractorProvider;
  }

  @Override
  public PromoInteractor get() {
    return newInstance(profileRepositoryProvider.get(), advertisingInteractorProvider.get());
  }

  public static PromoInteractor_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider) {
    return new PromoInteractor_Factory(profileRepositoryProvider, advertisingInteractorProvider);
  }

  public static PromoInteractor newInstance(ProfileRepository profileRepository,
      AdvertisingInteractor advertisingInteractor) {
    // The only place in this file where the PromoInteractor constructor is called, used by get()
    // and by any caller that already holds both dependencies.
    return new PromoInteractor(profileRepository, advertisingInteractor);
  }
}
