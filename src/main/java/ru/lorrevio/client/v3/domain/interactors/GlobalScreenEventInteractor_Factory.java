/*
 * Supplies GlobalScreenEventInteractor instances from four providers: a Navigator, a
 * LocationUpdateInteractor, an AppLocationRefreshInteractor and an IPromotionRepository. The
 * providers are stored once through the constructor or the static create(). Each get() resolves
 * all four in turn and passes the results to newInstance, which only calls the interactor's
 * constructor. Nothing is cached, so each get() call builds a separate interactor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.data.promo.IPromotionRepository;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.interactors.location.AppLocationRefreshInteractor;
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalScreenEventInteractor_Factory implements Factory<GlobalScreenEventInteractor> {
  /**
   * All four provider fields are final and set only in the constructor, so the set of dependencies
   * cannot change after the factory exists.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<LocationUpdateInteractor> locationUpdateInteractorProvider;

  public final Provider<AppLocationRefreshInteractor> appLocationRefreshInteractorProvider;

  public final Provider<IPromotionRepository> promotionRepositoryProvider;

  public GlobalScreenEventInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<LocationUpdateInteractor> locationUpdateInteractorProvider,
      Provider<AppLocationRefreshInteractor> appLocationRefreshInteractorProvider,
      Provider<IPromotionRepository> promotionRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.locationUpdateInteractorProvider = locationUpdateInteractorProvider;
    this.appLocationRefreshInteractorProvider = appLocationRefreshInteractorProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public GlobalScreenEventInteractor get() {
    // Each provider is asked for a value on every call, and the dependencies are resolved in the
    // left-to-right order of these get() calls.
    return newInstance(navigatorProvider.get(), locationUpdateInteractorProvider.get(), appLocationRefreshInteractorProvider.get(), promotionRepositoryProvider.get());
  }

  public static GlobalScreenEventInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<LocationUpdateInteractor> locationUpdateInteractorProvider,
      Provider<AppLocationRefreshInteractor> appLocationRefreshInteractorProvider,
      Provider<IPromotionRepository> promotionRepositoryProvider) {
    return new GlobalScreenEventInteractor_Factory(navigatorProvider, locationUpdateInteractorProvider, appLocationRefreshInteractorProvider, promotionRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the four dependencies can build the interactor directly
   * without a factory or providers.
   */
  public static GlobalScreenEventInteractor newInstance(Navigator navigator,
      LocationUpdateInteractor locationUpdateInteractor,
      AppLocationRefreshInteractor appLocationRefreshInteractor,
      IPromotionRepository promotionRepository) {
    return new GlobalScreenEventInteractor(navigator, locationUpdateInteractor, appLocationRefreshInteractor, promotionRepository);
  }
}
