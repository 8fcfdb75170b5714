/*
 * Dagger factory for SharedContactRepositoryImpl. It holds providers for the API client, the
 * system settings controller and the shared-contact database source. Each get call resolves all
 * three in that order and forwards them through newInstance to the constructor. The empty
 * ScopeMetadata marks the binding as unscoped, and nothing here caches, so every get yields a
 * fresh repository.
 */
package ru.lorrevio.client.repository_module.sharing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.sharing.SharedContactDbSource;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedContactRepositoryImpl_Factory implements Factory<SharedContactRepositoryImpl> {
  public final Provider<Api6> apiProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public final Provider<SharedContactDbSource> sharedContactDbSourceProvider;

  public SharedContactRepositoryImpl_Factory(Provider<Api6> apiProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<SharedContactDbSource> sharedContactDbSourceProvider) {
    this.apiProvider = apiProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
    this.sharedContactDbSourceProvider = sharedContactDbSourceProvider;
  }

  @Override
  public SharedContactRepositoryImpl get() {
    // Provider order matches the constructor's parameter order: API client first, then settings
    // controller, then database source. A failing provider stops construction before the
    // repository exists.
    return newInstance(apiProvider.get(), systemSettingsControllerProvider.get(), sharedContactDbSourceProvider.get());
  }

  public static SharedContactRepositoryImpl_Factory create(Provider<Api6> apiProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<SharedContactDbSource> sharedContactDbSourceProvider) {
    return new SharedContactRepositoryImpl_Factory(apiProvider, systemSettingsControllerProvider, sharedContactDbSourceProvider);
  }

  // Bypasses the providers for callers that already hold the three dependencies.
  public static SharedContactRepositoryImpl newInstance(Api6 api,
      SystemSettingsController systemSettingsController,
      SharedContactDbSource sharedContactDbSource) {
    return new SharedContactRepositoryImpl(api, systemSettingsController, sharedContactDbSource);
  }
}
