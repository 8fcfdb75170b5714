/*
 * Builds RelocateMyAccountViewModel objects for Dagger from four providers: an account repository,
 * a geo repository, the session settings gateway and a geo restrictions check interactor. get()
 * resolves each provider once and passes the values to newInstance, which creates a new view model
 * on every call. The providers are final and fixed when the factory is constructed or returned by
 * create.
 */
package ru.lorrevio.client.v3.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor;
import ru.lorrevio.client.repository_module.geo.GeoRepositoryImpl;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelocateMyAccountViewModel_Factory implements Factory<RelocateMyAccountViewModel> {
  public final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Typed as the concrete GeoRepositoryImpl rather than an interface, so the binding graph must
   * supply that exact class.
   */
  public final Provider<GeoRepositoryImpl> geoRepositoryProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider;

  public RelocateMyAccountViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoRepositoryImpl> geoRepositoryProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.geoRestrictionsCheckInteractorProvider = geoRestrictionsCheckInteractorProvider;
  }

  @Override
  public RelocateMyAccountViewModel get() {
    // The four lookups happen in constructor order. An exception from any provider means no view
    // model is created.
    return newInstance(accountRepositoryProvider.get(), geoRepositoryProvider.get(), sessionSettingsGatewayProvider.get(), geoRestrictionsCheckInteractorProvider.get());
  }

  public static RelocateMyAccountViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GeoRepositoryImpl> geoRepositoryProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider) {
    return new RelocateMyAccountViewModel_Factory(accountRepositoryProvider, geoRepositoryProvider, sessionSettingsGatewayProvider, geoRestrictionsCheckInteractorProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, bypassing every provider.
   */
  public static RelocateMyAccountViewModel newInstance(AccountRepository accountRepository,
      GeoRepositoryImpl geoRepository, ISessionSettingsGateway sessionSettingsGateway,
      GeoRestrictionsCheckInteractor geoRestrictionsCheckInteractor) {
    return new RelocateMyAccountViewModel(accountRepository, geoRepository, sessionSettingsGateway, geoRestrictionsCheckInteractor);
  }
}
