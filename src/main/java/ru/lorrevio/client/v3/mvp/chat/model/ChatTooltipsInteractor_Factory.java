/*
 * Dagger factory for ChatTooltipsInteractor, which needs a session settings gateway, a
 * NotificationManagerCompat and a Scopes object. get() asks each provider once, in that order, and
 * newInstance passes the three values to the constructor. The empty ScopeMetadata marks the
 * binding as unscoped, and the factory keeps no instance, so each get() creates a new interactor.
 */
package ru.lorrevio.client.v3.mvp.chat.model;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatTooltipsInteractor_Factory implements Factory<ChatTooltipsInteractor> {
  public final Provider<ISessionSettingsGateway> gatewayProvider;

  public final Provider<NotificationManagerCompat> compatProvider;

  public final Provider<Scopes> scopesProvider;

  public ChatTooltipsInteractor_Factory(Provider<ISessionSettingsGateway> gatewayProvider,
      Provider<NotificationManagerCompat> compatProvider, Provider<Scopes> scopesProvider) {
    this.gatewayProvider = gatewayProvider;
    this.compatProvider = compatProvider;
    this.scopesProvider = scopesProvider;
  }

  // Each call re-queries all three providers, so the interactor receives whatever instances they
  // supply at that moment.
  @Override
  public ChatTooltipsInteractor get() {
    return newInstance(gatewayProvider.get(), compatProvider.get(), scopesProvider.get());
  }

  public static ChatTooltipsInteractor_Factory create(
      Provider<ISessionSettingsGateway> gatewayProvider,
      Provider<NotificationManagerCompat> compatProvider, Provider<Scopes> scopesProvider) {
    return new ChatTooltipsInteractor_Factory(gatewayProvider, compatProvider, scopesProvider);
  }

  // Direct construction path that bypasses the providers. Arguments follow the constructor's
  // order: gateway, notification compat, scopes.
  public static ChatTooltipsInteractor newInstance(ISessionSettingsGateway gateway,
      NotificationManagerCompat compat, Scopes scopes) {
    return new ChatTooltipsInteractor(gateway, compat, scopes);
  }
}
