/*
 * Supplies AnalyticsEndpointsFactoryImpl objects assembled from nine analytics endpoints. The
 * constructor or create stores one provider per endpoint. get() then asks every provider for a
 * value and passes the nine results, in a fixed order, to newInstance, which calls the
 * constructor. Nothing is cached here, so each get() call builds a new
 * AnalyticsEndpointsFactoryImpl and may also lead the providers to build new endpoints. The
 * argument order is the same in the constructor, create, get and newInstance. Because all nine
 * endpoint types differ, a swapped pair fails to compile rather than wiring in the wrong endpoint.
 */
package ru.lorrevio.client.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.analytics.firebase.FirebaseAuthEndpoint;
import ru.lorrevio.client.analytics.firebase.FirebaseCommonEndpoint;
import ru.lorrevio.client.analytics.firebase.FirebaseEncountersEndpoint;
import ru.lorrevio.client.analytics.firebase.FirebaseOpenScreenEndpoint;
import ru.lorrevio.client.analytics.firebase.FirebasePurchaseEndpoint;
import ru.lorrevio.client.analytics.google.GoogleInstallEndpoint;
import ru.lorrevio.client.v2.analytics.app_metrica.AppMetricaEndpoint;
import ru.lorrevio.client.v2.analytics.btp.BtpAnalyticsEndpoint;
import ru.lorrevio.client.v2.analytics.mamba.MambaNoticeStatisticEndpoint;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsEndpointsFactoryImpl_Factory implements Factory<AnalyticsEndpointsFactoryImpl> {
  // The nine provider fields are final and set once in the constructor, so a factory object keeps
  // the providers it was built with and queries each of them again on every get().
  public final Provider<FirebaseAuthEndpoint> firebaseAuthEndpointProvider;

  public final Provider<FirebaseCommonEndpoint> firebaseCommonEndpointProvider;

  public final Provider<FirebaseOpenScreenEndpoint> firebaseOpenScreenEndpointProvider;

  public final Provider<FirebaseEncountersEndpoint> firebaseEncountersEndpointProvider;

  public final Provider<FirebasePurchaseEndpoint> firebasePurchaseEndpointProvider;

  public final Provider<GoogleInstallEndpoint> googleInstallEndpointProvider;

  public final Provider<BtpAnalyticsEndpoint> btpAnalyticsEndpointProvider;

  public final Provider<MambaNoticeStatisticEndpoint> mambaNoticeStatisticEndpointProvider;

  public final Provider<AppMetricaEndpoint> appMetricaEndpointProvider;

  // Stores the providers without checking them, so a null provider is accepted here and only shows
  // up as a NullPointerException when get() calls it.
  public AnalyticsEndpointsFactoryImpl_Factory(
      Provider<FirebaseAuthEndpoint> firebaseAuthEndpointProvider,
      Provider<FirebaseCommonEndpoint> firebaseCommonEndpointProvider,
      Provider<FirebaseOpenScreenEndpoint> firebaseOpenScreenEndpointProvider,
      Provider<FirebaseEncountersEndpoint> firebaseEncountersEndpointProvider,
      Provider<FirebasePurchaseEndpoint> firebasePurchaseEndpointProvider,
      Provider<GoogleInstallEndpoint> googleInstallEndpointProvider,
      Provider<BtpAnalyticsEndpoint> btpAnalyticsEndpointProvider,
      Provider<MambaNoticeStatisticEndpoint> mambaNoticeStatisticEndpointProvider,
      Provider<AppMetricaEndpoint> appMetricaEndpointProvider) {
    this.firebaseAuthEndpointProvider = firebaseAuthEndpointProvider;
    this.firebaseCommonEndpointProvider = firebaseCommonEndpointProvider;
    this.firebaseOpenScreenEndpointProvider = firebaseOpenScreenEndpointProvider;
    this.firebaseEncountersEndpointProvider = firebaseEncountersEndpointProvider;
    this.firebasePurchaseEndpointProvider = firebasePurchaseEndpointProvider;
    this.googleInstallEndpointProvider = googleInstallEndpointProvider;
    this.btpAnalyticsEndpointProvider = btpAnalyticsEndpointProvider;
    this.mambaNoticeStatisticEndpointProvider = mambaNoticeStatisticEndpointProvider;
    this.appMetricaEndpointProvider = appMetricaEndpointProvider;
  }

  @Override
  public AnalyticsEndpointsFactoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from the auth endpoint to the AppMetrica endpoint. If one get() throws, the later providers
    // are not asked and no object is built.
    return newInstance(firebaseAuthEndpointProvider.get(), firebaseCommonEndpointProvider.get(), firebaseOpenScreenEndpointProvider.get(), firebaseEncountersEndpointProvider.get(), firebasePurchaseEndpointProvider.get(), googleInstallEndpointProvider.get(), btpAnalyticsEndpointProvider.get(), mambaNoticeStatisticEndpointProvider.get(), appMetricaEndpointProvider.get());
  }

  // Static entry point equivalent to the constructor. It returns a new factory object on every
  // call, unlike the parameterless factories in this package, which share one instance.
  public static AnalyticsEndpointsFactoryImpl_Factory create(
      Provider<FirebaseAuthEndpoint> firebaseAuthEndpointProvider,
      Provider<FirebaseCommonEndpoint> firebaseCommonEndpointProvider,
      Provider<FirebaseOpenScreenEndpoint> firebaseOpenScreenEndpointProvider,
      Provider<FirebaseEncountersEndpoint> firebaseEncountersEndpointProvider,
      Provider<FirebasePurchaseEndpoint> firebasePurchaseEndpointProvider,
      Provider<GoogleInstallEndpoint> googleInstallEndpointProvider,
      Provider<BtpAnalyticsEndpoint> btpAnalyticsEndpointProvider,
      Provider<MambaNoticeStatisticEndpoint> mambaNoticeStatisticEndpointProvider,
      Provider<AppMetricaEndpoint> appMetricaEndpointProvider) {
    return new AnalyticsEndpointsFactoryImpl_Factory(firebaseAuthEndpointProvider, firebaseCommonEndpointProvider, firebaseOpenScreenEndpointProvider, firebaseEncountersEndpointProvider, firebasePurchaseEndpointProvider, googleInstallEndpointProvider, btpAnalyticsEndpointProvider, mambaNoticeStatisticEndpointProvider, appMetricaEndpointProvider);
  }

  // Builds the object straight from already resolved endpoints, bypassing the providers. get()
  // funnels through here, so a change to the constructor's parameters only needs updating in this
  // one call.
  public static AnalyticsEndpointsFactoryImpl newInstance(FirebaseAuthEndpoint firebaseAuthEndpoint,
      FirebaseCommonEndpoint firebaseCommonEndpoint,
      FirebaseOpenScreenEndpoint firebaseOpenScreenEndpoint,
      FirebaseEncountersEndpoint firebaseEncountersEndpoint,
      FirebasePurchaseEndpoint firebasePurchaseEndpoint,
      GoogleInstallEndpoint googleInstallEndpoint, BtpAnalyticsEndpoint btpAnalyticsEndpoint,
      MambaNoticeStatisticEndpoint mambaNoticeStatisticEndpoint,
      AppMetricaEndpoint appMetricaEndpoint) {
    return new AnalyticsEndpointsFactoryImpl(firebaseAuthEndpoint, firebaseCommonEndpoint, firebaseOpenScreenEndpoint, firebaseEncountersEndpoint, firebasePurchaseEndpoint, googleInstallEndpoint, btpAnalyticsEndpoint, mambaNoticeStatisticEndpoint, appMetricaEndpoint);
  }
}
