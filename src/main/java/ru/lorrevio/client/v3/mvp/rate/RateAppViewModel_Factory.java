/*
 * Supplies RateAppViewModel objects from three providers: a Scopes value, the rate-app repository
 * and the analytics controller. The constructor and create only store the providers. get()
 * resolves them in that order and passes them to newInstance, which calls the view model
 * constructor, so each request returns a new view model.
 */
package ru.lorrevio.client.v3.mvp.rate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.repository_module.rate.RateAppRepository;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RateAppViewModel_Factory implements Factory<RateAppViewModel> {
  public final Provider<Scopes> scopesProvider;

  public final Provider<RateAppRepository> rateAppRepositoryProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public RateAppViewModel_Factory(Provider<Scopes> scopesProvider,
      Provider<RateAppRepository> rateAppRepositoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.scopesProvider = scopesProvider;
    this.rateAppRepositoryProvider = rateAppRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public RateAppViewModel get() {
    // The Scopes value is fetched on every call like the other two, so whether view models share
    // it depends on its binding. An exception from any provider means no view model is built.
    return newInstance(scopesProvider.get(), rateAppRepositoryProvider.get(), analyticsControllerProvider.get());
  }

  public static RateAppViewModel_Factory create(Provider<Scopes> scopesProvider,
      Provider<RateAppRepository> rateAppRepositoryProvider,
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new RateAppViewModel_Factory(scopesProvider, rateAppRepositoryProvider, analyticsControllerProvider);
  }

  public static RateAppViewModel newInstance(Scopes scopes, RateAppRepository rateAppRepository,
      AnalyticsController analyticsController) {
    return new RateAppViewModel(scopes, rateAppRepository, analyticsController);
  }
}
