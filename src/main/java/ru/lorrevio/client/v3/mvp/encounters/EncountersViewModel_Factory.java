/*
 * Creates EncountersViewModel instances from eighteen dependencies, each reached through its own
 * Dagger provider held in a final field. The constructor or the static create() only records the
 * providers; nothing is resolved until get(), which asks each provider for one object and hands
 * all of them to newInstance. newInstance passes them straight to the EncountersViewModel
 * constructor, so the parameter lists of the constructor, create(), newInstance() and the view
 * model keep one shared order. Only the providers are stored, and no result is cached.
 */
package ru.lorrevio.client.v3.mvp.encounters;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.PermissionsProvider;
import ru.lorrevio.client.core_module.encounters.EncountersRepository;
import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.domain.geo.GeoRestrictionsCheckInteractor;
import ru.lorrevio.client.repository_module.mobile.MobileVipRepository;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.SearchController;
import ru.lorrevio.client.v3.domain.controller.SettingsController;
import ru.lorrevio.client.v3.domain.interactors.AdvertisingInteractor;
import ru.lorrevio.client.v3.domain.interactors.feature.CanBlockInteractor;
import ru.lorrevio.client.v3.domain.interactors.location.settings.GeoLocationController;
import ru.lorrevio.client.v3.mvp.encounters.model.cards.EncountersCardsInjector;
import ru.lorrevio.client.v3.ui.chat.ComplaintInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EncountersViewModel_Factory implements Factory<EncountersViewModel> {
  /**
   * First of the eighteen providers; the fields, the constructor and create() parameters, and the
   * get() arguments all list the dependencies in this same order, with the geo location controller
   * first.
   */
  public final Provider<GeoLocationController> geoLocationControllerProvider;

  /**
   * Holds a Dagger provider of PermissionsProvider; in newInstance the parameter with the same
   * name is the PermissionsProvider object itself, so the two must not be mixed up when editing.
   */
  public final Provider<PermissionsProvider> permissionsProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  /**
   * Supplies the encounters repository passed fifth to the view model; like every field here it is
   * final, so a factory keeps reading from the same provider for its lifetime.
   */
  public final Provider<EncountersRepository> encountersRepositoryProvider;

  public final Provider<AdvertisingInteractor> advertisingInteractorProvider;

  /**
   * Supplies the EncountersCardsInjector passed seventh; the view model receives the injector
   * object, not this provider.
   */
  public final Provider<EncountersCardsInjector> encountersCardsInjectorProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ComplaintInteractor> complaintInteractorProvider;

  public final Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<MobileVipRepository> mobileVipRepositoryProvider;

  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<CanBlockInteractor> canBlockInteractorProvider;

  /**
   * Supplies the Scopes object that newInstance receives under the name scopes, as the seventeenth
   * argument.
   */
  public final Provider<Scopes> scopesProvider;

  /**
   * Last provider; its get() is the final call get() makes before the view model is constructed.
   */
  public final Provider<SearchController> searchControllerProvider;

  /**
   * Only stores the providers and calls none of them, so dependencies are resolved at each get();
   * a null provider is kept and fails only when get() dereferences it.
   */
  public EncountersViewModel_Factory(
      Provider<GeoLocationController> geoLocationControllerProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider,
      Provider<EncountersCardsInjector> encountersCardsInjectorProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<Application> applicationProvider,
      Provider<ComplaintInteractor> complaintInteractorProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MobileVipRepository> mobileVipRepositoryProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider, Provider<Scopes> scopesProvider,
      Provider<SearchController> searchControllerProvider) {
    // Assignments pair fields and parameters one to one; adding a dependency means a new field, a
    // parameter here and in create(), and an argument in get() and newInstance().
    this.geoLocationControllerProvider = geoLocationControllerProvider;
    this.permissionsProvider = permissionsProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.encountersRepositoryProvider = encountersRepositoryProvider;
    this.advertisingInteractorProvider = advertisingInteractorProvider;
    this.encountersCardsInjectorProvider = encountersCardsInjectorProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.applicationProvider = applicationProvider;
    this.complaintInteractorProvider = complaintInteractorProvider;
    this.geoRestrictionsCheckInteractorProvider = geoRestrictionsCheckInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.mobileVipRepositoryProvider = mobileVipRepositoryProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.canBlockInteractorProvider = canBlockInteractorProvider;
    this.scopesProvider = scopesProvider;
    this.searchControllerProvider = searchControllerProvider;
  }

  /**
   * Calls each of the eighteen providers exactly once, left to right from the geo location
   * controller to the search controller, then builds a new EncountersViewModel. If one provider
   * throws, those after it are not called and no view model is created; whether two view models
   * share a dependency depends only on what that provider returns.
   */
  @Override
  public EncountersViewModel get() {
    return newInstance(geoLocationControllerProvider.get(), permissionsProvider.get(), appSettingsGatewayProvider.get(), accountGatewayProvider.get(), encountersRepositoryProvider.get(), advertisingInteractorProvider.get(), encountersCardsInjectorProvider.get(), settingsControllerProvider.get(), applicationProvider.get(), complaintInteractorProvider.get(), geoRestrictionsCheckInteractorProvider.get(), analyticsManagerProvider.get(), mobileVipRepositoryProvider.get(), uniNoticeRepositoryProvider.get(), sessionSettingsGatewayProvider.get(), canBlockInteractorProvider.get(), scopesProvider.get(), searchControllerProvider.get());
  }

  /**
   * Equivalent to the constructor and returns a new factory on each call; unlike the
   * dependency-free factories, no shared holder instance exists here.
   */
  public static EncountersViewModel_Factory create(
      Provider<GeoLocationController> geoLocationControllerProvider,
      Provider<PermissionsProvider> permissionsProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<EncountersRepository> encountersRepositoryProvider,
      Provider<AdvertisingInteractor> advertisingInteractorProvider,
      Provider<EncountersCardsInjector> encountersCardsInjectorProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<Application> applicationProvider,
      Provider<ComplaintInteractor> complaintInteractorProvider,
      Provider<GeoRestrictionsCheckInteractor> geoRestrictionsCheckInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MobileVipRepository> mobileVipRepositoryProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<CanBlockInteractor> canBlockInteractorProvider, Provider<Scopes> scopesProvider,
      Provider<SearchController> searchControllerProvider) {
    return new EncountersViewModel_Factory(geoLocationControllerProvider, permissionsProvider, appSettingsGatewayProvider, accountGatewayProvider, encountersRepositoryProvider, advertisingInteractorProvider, encountersCardsInjectorProvider, settingsControllerProvider, applicationProvider, complaintInteractorProvider, geoRestrictionsCheckInteractorProvider, analyticsManagerProvider, mobileVipRepositoryProvider, uniNoticeRepositoryProvider, sessionSettingsGatewayProvider, canBlockInteractorProvider, scopesProvider, searchControllerProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, bypassing all providers; the
   * arguments go to the EncountersViewModel constructor unchanged and in the same order.
   */
  public static EncountersViewModel newInstance(GeoLocationController geoLocationController,
      PermissionsProvider permissionsProvider, IAppSettingsGateway appSettingsGateway,
      IAccountGateway accountGateway, EncountersRepository encountersRepository,
      AdvertisingInteractor advertisingInteractor,
      EncountersCardsInjector encountersCardsInjector, SettingsController settingsController,
      Application application, ComplaintInteractor complaintInteractor,
      GeoRestrictionsCheckInteractor geoRestrictionsCheckInteractor,
      AnalyticsManager analyticsManager, MobileVipRepository mobileVipRepository,
      UniNoticeRepository uniNoticeRepository, ISessionSettingsGateway sessionSettingsGateway,
      CanBlockInteractor canBlockInteractor, Scopes scopes, SearchController searchController) {
    return new EncountersViewModel(geoLocationController, permissionsProvider, appSettingsGateway, accountGateway, encountersRepository, advertisingInteractor, encountersCardsInjector, settingsController, application, complaintInteractor, geoRestrictionsCheckInteractor, analyticsManager, mobileVipRepository, uniNoticeRepository, sessionSettingsGateway, canBlockInteractor, scopes, searchController);
  }
}
