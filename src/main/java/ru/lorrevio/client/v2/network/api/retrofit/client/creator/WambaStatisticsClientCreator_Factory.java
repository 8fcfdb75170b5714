/*
 * Lets Dagger construct WambaStatisticsClientCreator from providers of ApiFeatureProvider and
 * DeviceInfoProvider. create keeps both providers. Each get resolves one value from each provider
 * in constructor order and passes them to newInstance, which calls the injected constructor.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.feature.ApiFeatureProvider;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;

/**
 * No scope is recorded here, so each get gives a distinct creator whose Retrofit and client are
 * cached separately.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WambaStatisticsClientCreator_Factory implements Factory<WambaStatisticsClientCreator> {
  private final Provider<ApiFeatureProvider> apiFeatureProvider;

  private final Provider<DeviceInfoProvider> deviceInfoProvider;

  private WambaStatisticsClientCreator_Factory(
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    this.apiFeatureProvider = apiFeatureProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public WambaStatisticsClientCreator get() {
    // Each get call asks both providers again, so any scoping of the dependencies themselves is
    // left to the component.
    return newInstance(apiFeatureProvider.get(), deviceInfoProvider.get());
  }

  public static WambaStatisticsClientCreator_Factory create(
      Provider<ApiFeatureProvider> apiFeatureProvider,
      Provider<DeviceInfoProvider> deviceInfoProvider) {
    return new WambaStatisticsClientCreator_Factory(apiFeatureProvider, deviceInfoProvider);
  }

  public static WambaStatisticsClientCreator newInstance(ApiFeatureProvider apiFeatureProvider,
      DeviceInfoProvider deviceInfoProvider) {
    return new WambaStatisticsClientCreator(apiFeatureProvider, deviceInfoProvider);
  }
}
