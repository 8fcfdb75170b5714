/*
 * Creates LivenessRepositoryImpl from four providers: Api6, GraphQl, EndpointRepository and
 * SystemSettingsController. The constructor and create only keep the providers, and get() resolves
 * all four at call time before calling newInstance. The scope metadata names no scope, so nothing
 * here points to a shared instance.
 */
package ru.lorrevio.client.repository_module.liveness;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.provider.EndpointRepository;

/**
 * Without a scope, each get() call builds a new repository, so three calls give three separate
 * objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LivenessRepositoryImpl_Factory implements Factory<LivenessRepositoryImpl> {
  public final Provider<Api6> api6Provider;

  public final Provider<GraphQl> graphQlProvider;

  public final Provider<EndpointRepository> endpointRepositoryProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public LivenessRepositoryImpl_Factory(Provider<Api6> api6Provider,
      Provider<GraphQl> graphQlProvider, Provider<EndpointRepository> endpointRepositoryProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider) {
    this.api6Provider = api6Provider;
    this.graphQlProvider = graphQlProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
  }

  @Override
  public LivenessRepositoryImpl get() {
    // Providers are asked in parameter order, left to right. If any of their get() calls throws,
    // no repository is built and the exception propagates.
    return newInstance(api6Provider.get(), graphQlProvider.get(), endpointRepositoryProvider.get(), systemSettingsControllerProvider.get());
  }

  public static LivenessRepositoryImpl_Factory create(Provider<Api6> api6Provider,
      Provider<GraphQl> graphQlProvider, Provider<EndpointRepository> endpointRepositoryProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider) {
    return new LivenessRepositoryImpl_Factory(api6Provider, graphQlProvider, endpointRepositoryProvider, systemSettingsControllerProvider);
  }

  // The argument order must match the LivenessRepositoryImpl constructor, and get() relies on that
  // order when it forwards the resolved values.
  public static LivenessRepositoryImpl newInstance(Api6 api6, GraphQl graphQl,
      EndpointRepository endpointRepository,
      SystemSettingsController systemSettingsController) {
    return new LivenessRepositoryImpl(api6, graphQl, endpointRepository, systemSettingsController);
  }
}
