/*
 * Creates SearchViewModel objects from ten providers held in final fields. The constructor or
 * create stores the providers. Each get then resolves every provider once and passes the ten
 * values, in constructor order, to newInstance, which calls the SearchViewModel constructor.
 * newInstance can also be called directly with ready values, without going through the providers.
 */
package ru.lorrevio.client.v3.ui.search;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.registration.RegistrationRepository;
import ru.lorrevio.client.core_module.search.SearchResultRepository;
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.view.promo.PromoFactory;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.interactors.PromoInteractor;

/**
 * Immutable after construction, so one factory can serve many get calls. It does not cache the
 * view model, and every get returns a new SearchViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<PromoFactory> promoFactoryProvider;

  public final Provider<SearchResultRepository> searchResultRepositoryProvider;

  public final Provider<RegistrationRepository> registrationRepositoryProvider;

  public final Provider<PromoInteractor> promoInteractorProvider;

  public final Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider;

  /**
   * Named without the Provider suffix, but it holds a Provider of CometChannelDataProvider, and
   * get() is called on it like on the others.
   */
  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<SearchResultMapper> searchResultMapperProvider;

  /**
   * Stores the providers without null checks, so a null one fails only later, in get, with a
   * NullPointerException.
   */
  public SearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<SearchResultRepository> searchResultRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<PromoInteractor> promoInteractorProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<SearchResultMapper> searchResultMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.promoFactoryProvider = promoFactoryProvider;
    this.searchResultRepositoryProvider = searchResultRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.promoInteractorProvider = promoInteractorProvider;
    this.geoRestrictionsCheckInteractorProvider = geoRestrictionsCheckInteractorProvider;
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.searchResultMapperProvider = searchResultMapperProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(applicationProvider.get(), analyticsControllerProvider.get(), accountGatewayProvider.get(), promoFactoryProvider.get(), searchResultRepositoryProvider.get(), registrationRepositoryProvider.get(), promoInteractorProvider.get(), geoRestrictionsCheckInteractorProvider.get(), cometChannelDataProvider.get(), searchResultMapperProvider.get());
  }

  /**
   * Does the same as the constructor. Being static and public, it lets callers obtain a factory
   * without using new.
   */
  public static SearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<PromoFactory> promoFactoryProvider,
      Provider<SearchResultRepository> searchResultRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<PromoInteractor> promoInteractorProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<SearchResultMapper> searchResultMapperProvider) {
    return new SearchViewModel_Factory(applicationProvider, analyticsControllerProvider, accountGatewayProvider, promoFactoryProvider, searchResultRepositoryProvider, registrationRepositoryProvider, promoInteractorProvider, geoRestrictionsCheckInteractorProvider, cometChannelDataProvider, searchResultMapperProvider);
  }

  /**
   * Forwards the arguments to the SearchViewModel constructor in the same order and unchanged,
   * null included. It builds a view model directly from ready values, with no providers involved.
   */
  public static SearchViewModel newInstance(Application application,
      AnalyticsController analyticsController, IAccountGateway accountGateway,
      PromoFactory promoFactory, SearchResultRepository searchResultRepository,
      RegistrationRepository registrationRepository, PromoInteractor promoInteractor,
      GeoRestrictionsCheckInteractor geoRestrictionsCheckInteractor,
      CometChannelDataProvider cometChannelDataProvider,
      SearchResultMapper searchResultMapper) {
    return new SearchViewModel(application, analyticsController, accountGateway, promoFactory, searchResultRepository, registrationRepository, promoInteractor, geoRestrictionsCheckInteractor, cometChannelDataProvider, searchResultMapper);
  }
}
