/*
 * Supplies CompatableLocationUpdater objects to Dagger and wires in soft information, a
 * NativeLocationUpdater and a GooglePlayLocationUpdater. create wraps the three providers. Each
 * get draws one value from every provider and forwards them through newInstance to the updater
 * constructor. The factory holds no instance, so every get produces a new updater.
 */
package ru.lorrevio.client.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.store.ProprietarySoftInformation;
import ru.lorrevio.client.v3.domain.interactors.location.source.NativeLocationUpdater;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompatableLocationUpdater_Factory implements Factory<CompatableLocationUpdater> {
  public final Provider<ProprietarySoftInformation> informationProvider;

  public final Provider<NativeLocationUpdater> nativeUpdaterProvider;

  public final Provider<GooglePlayLocationUpdater> googlePlayUpdaterProvider;

  public CompatableLocationUpdater_Factory(
      Provider<ProprietarySoftInformation> informationProvider,
      Provider<NativeLocationUpdater> nativeUpdaterProvider,
      Provider<GooglePlayLocationUpdater> googlePlayUpdaterProvider) {
    this.informationProvider = informationProvider;
    this.nativeUpdaterProvider = nativeUpdaterProvider;
    this.googlePlayUpdaterProvider = googlePlayUpdaterProvider;
  }

  @Override
  public CompatableLocationUpdater get() {
    // Each provider is asked for a value on every call, in the order the constructor expects. A
    // changed constructor signature must be matched here and in newInstance.
    return newInstance(informationProvider.get(), nativeUpdaterProvider.get(), googlePlayUpdaterProvider.get());
  }

  public static CompatableLocationUpdater_Factory create(
      Provider<ProprietarySoftInformation> informationProvider,
      Provider<NativeLocationUpdater> nativeUpdaterProvider,
      Provider<GooglePlayLocationUpdater> googlePlayUpdaterProvider) {
    return new CompatableLocationUpdater_Factory(informationProvider, nativeUpdaterProvider, googlePlayUpdaterProvider);
  }

  /**
   * Static path for building an updater from dependencies the caller already has, without going
   * through any provider.
   */
  public static CompatableLocationUpdater newInstance(ProprietarySoftInformation information,
      NativeLocationUpdater nativeUpdater, GooglePlayLocationUpdater googlePlayUpdater) {
    return new CompatableLocationUpdater(information, nativeUpdater, googlePlayUpdater);
  }
}
