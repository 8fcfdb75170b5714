/*
 * Dagger factory for EndpointRepository: create stores providers for the Context and the settings
 * gateway, and each get() pulls one of each and builds a repository through newInstance. get()
 * itself returns a new object on every call. Keeping a single instance is left to the component,
 * as the Singleton scope metadata records.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.provider;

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
public final class EndpointRepository_Factory implements Factory<EndpointRepository> {
  private final Provider<Context> ctxProvider;

  private final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  private EndpointRepository_Factory(Provider<Context> ctxProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    this.ctxProvider = ctxProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
  }

  @Override
  public EndpointRepository get() {
    return newInstance(ctxProvider.get(), appSettingsGatewayProvider.get());
  }

  public static EndpointRepository_Factory create(Provider<Context> ctxProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider) {
    return new EndpointRepository_Factory(ctxProvider, appSettingsGatewayProvider);
  }

  public static EndpointRepository newInstance(Context ctx,
      IAppSettingsGateway appSettingsGateway) {
    return new EndpointRepository(ctx, appSettingsGateway);
  }
}
