/*
 * Builds Navigator objects for Dagger out of ten providers: the Android context, the intent
 * factory, the activity manager, analytics, the custom-tab and app-store-review interactors, the
 * account gateway, a String, the liveness repository and Scopes. The constructor and create store
 * the providers unchanged. get resolves all ten in a fixed order and hands them to newInstance,
 * which calls the Navigator constructor in that same order. Nothing is cached in this factory, so
 * each get yields a new Navigator and a fresh lookup of every dependency.
 */
package ru.lorrevio.client.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.MambaActivityManager;
import ru.lorrevio.client.core_module.liveness.LivenessRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenAppStoreReviewInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class Navigator_Factory implements Factory<Navigator> {
  public final Provider<Context> contextProvider;

  public final Provider<IntentFactory> intentFactoryProvider;

  public final Provider<MambaActivityManager> activityManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<OpenCustomTabInteractor> openCustomTabInteractorProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<OpenAppStoreReviewInteractor> openAppStoreReviewInteractorProvider;

  /**
   * This is the one dependency whose type says nothing about its role; its value reaches Navigator
   * as the mPackageName argument of newInstance, and the Named qualifier in the class metadata is
   * how the graph tells this String apart.
   */
  public final Provider<String> stringProvider;

  public final Provider<LivenessRepository> livenessRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  /**
   * Each provider is kept as given, so a provider that cannot supply its value only fails later,
   * when get calls it.
   */
  public Navigator_Factory(Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<MambaActivityManager> activityManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenCustomTabInteractor> openCustomTabInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<OpenAppStoreReviewInteractor> openAppStoreReviewInteractorProvider,
      Provider<String> stringProvider, Provider<LivenessRepository> livenessRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.openCustomTabInteractorProvider = openCustomTabInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.openAppStoreReviewInteractorProvider = openAppStoreReviewInteractorProvider;
    this.stringProvider = stringProvider;
    this.livenessRepositoryProvider = livenessRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public Navigator get() {
    // Providers are called left to right in the order of the Navigator constructor's parameters.
    // Swapping two values of the same type, such as adding a second String, would still compile
    // but pass the wrong value, so keep this call in step with newInstance.
    return newInstance(contextProvider.get(), intentFactoryProvider.get(), activityManagerProvider.get(), analyticsManagerProvider.get(), openCustomTabInteractorProvider.get(), accountGatewayProvider.get(), openAppStoreReviewInteractorProvider.get(), stringProvider.get(), livenessRepositoryProvider.get(), scopesProvider.get());
  }

  /**
   * Static alternative to the constructor. Unlike the no-argument factories, it returns a new
   * factory on each call rather than a shared instance.
   */
  public static Navigator_Factory create(Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<MambaActivityManager> activityManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OpenCustomTabInteractor> openCustomTabInteractorProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<OpenAppStoreReviewInteractor> openAppStoreReviewInteractorProvider,
      Provider<String> stringProvider, Provider<LivenessRepository> livenessRepositoryProvider,
      Provider<Scopes> scopesProvider) {
    return new Navigator_Factory(contextProvider, intentFactoryProvider, activityManagerProvider, analyticsManagerProvider, openCustomTabInteractorProvider, accountGatewayProvider, openAppStoreReviewInteractorProvider, stringProvider, livenessRepositoryProvider, scopesProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller that already holds all ten dependencies can build
   * a Navigator directly.
   */
  public static Navigator newInstance(Context context, IntentFactory intentFactory,
      MambaActivityManager activityManager, AnalyticsManager analyticsManager,
      OpenCustomTabInteractor openCustomTabInteractor, IAccountGateway accountGateway,
      OpenAppStoreReviewInteractor openAppStoreReviewInteractor, String mPackageName,
      LivenessRepository livenessRepository, Scopes scopes) {
    return new Navigator(context, intentFactory, activityManager, analyticsManager, openCustomTabInteractor, accountGateway, openAppStoreReviewInteractor, mPackageName, livenessRepository, scopes);
  }
}
