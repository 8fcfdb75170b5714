/*
 * Builds CallsAccessTokenRepositoryImpl from a call controller, a session settings gateway and
 * Api6, for use in a Dagger graph. The three providers are fixed at construction, and get() pulls
 * one value from each and hands them to newInstance, which is the only place the repository
 * constructor is called.
 */
package ru.lorrevio.client.repository_module.call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.CallController;

/**
 * The Singleton scope is only recorded here: this factory keeps no cached instance, so sharing one
 * repository depends on how the factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CallsAccessTokenRepositoryImpl_Factory implements Factory<CallsAccessTokenRepositoryImpl> {
  public final Provider<CallController> controllerProvider;

  public final Provider<ISessionSettingsGateway> settingsGatewayProvider;

  public final Provider<Api6> apiProvider;

  public CallsAccessTokenRepositoryImpl_Factory(Provider<CallController> controllerProvider,
      Provider<ISessionSettingsGateway> settingsGatewayProvider,
      Provider<Api6> apiProvider) {
    this.controllerProvider = controllerProvider;
    this.settingsGatewayProvider = settingsGatewayProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CallsAccessTokenRepositoryImpl get() {
    // Java evaluates arguments left to right, so the controller is resolved first; if any provider
    // throws, no repository is built.
    return newInstance(controllerProvider.get(), settingsGatewayProvider.get(), apiProvider.get());
  }

  public static CallsAccessTokenRepositoryImpl_Factory create(
      Provider<CallController> controllerProvider,
      Provider<ISessionSettingsGateway> settingsGatewayProvider, Provider<Api6> apiProvider) {
    return new CallsAccessTokenRepositoryImpl_Factory(controllerProvider, settingsGatewayProvider, apiProvider);
  }

  public static CallsAccessTokenRepositoryImpl newInstance(CallController controller,
      ISessionSettingsGateway settingsGateway, Api6 api) {
    return new CallsAccessTokenRepositoryImpl(controller, settingsGateway, api);
  }
}
