/*
 * Supplies FirebaseAuthEndpoint objects that need an account gateway and a session settings
 * gateway. The providers are stored once. Every get() asks each of them for a value, the account
 * gateway first, and passes both to newInstance, so each call yields a new endpoint.
 */
package ru.lorrevio.client.analytics.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseAuthEndpoint_Factory implements Factory<FirebaseAuthEndpoint> {
  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  // Both providers are stored unchecked, so a null one fails only later, with a
  // NullPointerException inside get().
  public FirebaseAuthEndpoint_Factory(Provider<IAccountGateway> accountGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
    this.accountGatewayProvider = accountGatewayProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
  }

  @Override
  public FirebaseAuthEndpoint get() {
    return newInstance(accountGatewayProvider.get(), sessionSettingsGatewayProvider.get());
  }

  // Returns a new factory object on every call, wrapping the two given providers in the same order
  // as the constructor.
  public static FirebaseAuthEndpoint_Factory create(
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider) {
    return new FirebaseAuthEndpoint_Factory(accountGatewayProvider, sessionSettingsGatewayProvider);
  }

  public static FirebaseAuthEndpoint newInstance(IAccountGateway accountGateway,
      ISessionSettingsGateway sessionSettingsGateway) {
    return new FirebaseAuthEndpoint(accountGateway, sessionSettingsGateway);
  }
}
