/*
 * Supplies PerformanceClassProvider instances built from a Context and an IAppSettingsGateway.
 * create stores the two providers, and get resolves both when it is called and forwards them to
 * newInstance. No object is cached here, so repeated get calls each construct a fresh provider.
 */
package ru.lorrevio.client.android;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PerformanceClassProvider_Factory implements Factory<PerformanceClassProvider> {
  public final Provider<Context> contextProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public PerformanceClassProvider_Factory(Provider<Context> contextProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public PerformanceClassProvider get() {
    // Both dependencies are fetched on each call rather than at construction, so a provider that
    // changes its result over time is seen anew every time; the Context is read first.
    return newInstance(contextProvider.get(), appSettingsGatewayProvider.get());
  }

  public static PerformanceClassProvider_Factory create(Provider<Context> contextProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new PerformanceClassProvider_Factory(contextProvider, appSettingsGatewayProvider);
  }

  /**
   * Argument order must match the PerformanceClassProvider constructor exactly.
   */
  public static PerformanceClassProvider newInstance(Context context,
      IAppSettingsGateway appSettingsGateway) {
    return new PerformanceClassProvider(context, appSettingsGateway);
  }
}
