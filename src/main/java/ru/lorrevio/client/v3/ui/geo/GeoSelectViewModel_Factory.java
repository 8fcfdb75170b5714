/*
 * Supplies GeoSelectViewModel instances to Dagger from a GeoRepositoryImpl, an IAccountGateway and
 * an AccountRepository. get() resolves the three providers and passes the values to newInstance.
 * create() builds the factory from providers, and newInstance() constructs directly from existing
 * values.
 */
package ru.lorrevio.client.v3.ui.geo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.repository_module.geo.GeoRepositoryImpl;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeoSelectViewModel_Factory implements Factory<GeoSelectViewModel> {
  /**
   * The provider is typed to the concrete GeoRepositoryImpl, which newInstance passes on as its
   * geoRepository argument.
   */
  public final Provider<GeoRepositoryImpl> geoRepositoryImplProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public GeoSelectViewModel_Factory(Provider<GeoRepositoryImpl> geoRepositoryImplProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.geoRepositoryImplProvider = geoRepositoryImplProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public GeoSelectViewModel get() {
    // Each call builds a separate view model and calls get() once on every provider. Calling it
    // twice means two objects and six provider lookups.
    return newInstance(geoRepositoryImplProvider.get(), accountGatewayProvider.get(), accountRepositoryProvider.get());
  }

  public static GeoSelectViewModel_Factory create(
      Provider<GeoRepositoryImpl> geoRepositoryImplProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new GeoSelectViewModel_Factory(geoRepositoryImplProvider, accountGatewayProvider, accountRepositoryProvider);
  }

  /**
   * Argument order follows the GeoSelectViewModel constructor: repository, gateway, then account
   * repository.
   */
  public static GeoSelectViewModel newInstance(GeoRepositoryImpl geoRepository,
      IAccountGateway accountGateway, AccountRepository accountRepository) {
    return new GeoSelectViewModel(geoRepository, accountGateway, accountRepository);
  }
}
