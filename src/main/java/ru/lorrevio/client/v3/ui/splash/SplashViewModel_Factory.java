/*
 * Builds SplashViewModel instances whose two dependencies arrive as Lazy handles rather than ready
 * objects. get() wraps both stored providers with DoubleCheck.lazy and passes them to newInstance.
 * The interactor and the analytics manager are therefore fetched only when the view model first
 * calls get() on each handle.
 */
package ru.lorrevio.client.v3.ui.splash;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v3.domain.interactors.splash.SplashInitInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  public final Provider<SplashInitInteractor> splashInitInteractorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public SplashViewModel_Factory(
      Provider<SplashInitInteractor> splashInitInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.splashInitInteractorProvider = splashInitInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // New Lazy wrappers are made on every get(), so each view model caches its own resolved
    // values. Two view models still share an object if a provider itself returns the same one.
    return newInstance(DoubleCheck.lazy(splashInitInteractorProvider), DoubleCheck.lazy(analyticsManagerProvider));
  }

  public static SplashViewModel_Factory create(
      Provider<SplashInitInteractor> splashInitInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SplashViewModel_Factory(splashInitInteractorProvider, analyticsManagerProvider);
  }

  public static SplashViewModel newInstance(Lazy<SplashInitInteractor> splashInitInteractor,
      Lazy<AnalyticsManager> analyticsManager) {
    return new SplashViewModel(splashInitInteractor, analyticsManager);
  }
}
