/*
 * Produces CometLiveDataBinder from a CometChannelDataProvider, which is pulled from the stored
 * provider each time get() runs and handed to the constructor through newInstance.
 */
package ru.lorrevio.client.repository_module.comet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;

/**
 * The scope is recorded as Singleton, but the factory returns a new binder on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CometLiveDataBinder_Factory implements Factory<CometLiveDataBinder> {
  /**
   * Calling get() on this provider yields the CometChannelDataProvider that the binder is built
   * with.
   */
  public final Provider<CometChannelDataProvider> dataProviderProvider;

  public CometLiveDataBinder_Factory(Provider<CometChannelDataProvider> dataProviderProvider) {
    this.dataProviderProvider = dataProviderProvider;
  }

  @Override
  public CometLiveDataBinder get() {
    return newInstance(dataProviderProvider.get());
  }

  public static CometLiveDataBinder_Factory create(
      Provider<CometChannelDataProvider> dataProviderProvider) {
    return new CometLiveDataBinder_Factory(dataProviderProvider);
  }

  public static CometLiveDataBinder newInstance(CometChannelDataProvider dataProvider) {
    return new CometLiveDataBinder(dataProvider);
  }
}
