/*
 * Builds AppCountersInteractor from an IAccountGateway and a NotificationBadgeFacade. The
 * providers are held from construction, and each get resolves both, gateway first, and constructs
 * a new interactor through newInstance.
 */
package ru.lorrevio.client.v3.domain.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.notifications.badge.NotificationBadgeFacade;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;

/**
 * No scope is recorded, and nothing here shares an instance between get calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppCountersInteractor_Factory implements Factory<AppCountersInteractor> {
  public final Provider<IAccountGateway> gatewayProvider;

  public final Provider<NotificationBadgeFacade> facadeProvider;

  public AppCountersInteractor_Factory(Provider<IAccountGateway> gatewayProvider,
      Provider<NotificationBadgeFacade> facadeProvider) {
    this.gatewayProvider = gatewayProvider;
    this.facadeProvider = facadeProvider;
  }

  @Override
  public AppCountersInteractor get() {
    return newInstance(gatewayProvider.get(), facadeProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; unlike get, it resolves nothing.
   */
  public static AppCountersInteractor_Factory create(Provider<IAccountGateway> gatewayProvider,
      Provider<NotificationBadgeFacade> facadeProvider) {
    return new AppCountersInteractor_Factory(gatewayProvider, facadeProvider);
  }

  public static AppCountersInteractor newInstance(IAccountGateway gateway,
      NotificationBadgeFacade facade) {
    return new AppCountersInteractor(gateway, facade);
  }
}
