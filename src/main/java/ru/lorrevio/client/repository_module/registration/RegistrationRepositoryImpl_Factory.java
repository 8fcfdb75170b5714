/*
 * Assembles RegistrationRepositoryImpl from four dependencies: a registration filters database
 * source, a profile edit controller, Scopes and the Api6 client. A component obtains the factory
 * through create, then calls get() whenever the repository is needed. get() reads each provider
 * once per call and forwards the values through newInstance to the constructor.
 */
package ru.lorrevio.client.repository_module.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.registration.RegistrationFiltersDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.ProfileEditController;

/**
 * The recorded Singleton scope tells a component to reuse the result; caching happens outside this
 * class, since get() always constructs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  public final Provider<RegistrationFiltersDbSource> registrationFiltersDbSourceProvider;

  public final Provider<ProfileEditController> profileEditControllerProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<Api6> api6Provider;

  public RegistrationRepositoryImpl_Factory(
      Provider<RegistrationFiltersDbSource> registrationFiltersDbSourceProvider,
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<Scopes> scopesProvider, Provider<Api6> api6Provider) {
    this.registrationFiltersDbSourceProvider = registrationFiltersDbSourceProvider;
    this.profileEditControllerProvider = profileEditControllerProvider;
    this.scopesProvider = scopesProvider;
    this.api6Provider = api6Provider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // Providers are queried in field order: filters source, profile controller, Scopes, Api6. A
    // provider that throws stops the later lookups.
    return newInstance(registrationFiltersDbSourceProvider.get(), profileEditControllerProvider.get(), scopesProvider.get(), api6Provider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(
      Provider<RegistrationFiltersDbSource> registrationFiltersDbSourceProvider,
      Provider<ProfileEditController> profileEditControllerProvider,
      Provider<Scopes> scopesProvider, Provider<Api6> api6Provider) {
    return new RegistrationRepositoryImpl_Factory(registrationFiltersDbSourceProvider, profileEditControllerProvider, scopesProvider, api6Provider);
  }

  /**
   * Scopes and Api6 come last here, after the database source and controller; keep this order in
   * step with the constructor.
   */
  public static RegistrationRepositoryImpl newInstance(
      RegistrationFiltersDbSource registrationFiltersDbSource,
      ProfileEditController profileEditController, Scopes scopes, Api6 api6) {
    return new RegistrationRepositoryImpl(registrationFiltersDbSource, profileEditController, scopes, api6);
  }
}
