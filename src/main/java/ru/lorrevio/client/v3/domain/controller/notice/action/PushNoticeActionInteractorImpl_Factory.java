/*
 * Supplies PushNoticeActionInteractorImpl objects. On each get() it asks the session settings
 * gateway provider and then the navigator provider, and passes both to the constructor via
 * newInstance. create() builds the factory from the two providers without resolving them, and
 * newInstance accepts already-resolved objects.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PushNoticeActionInteractorImpl_Factory implements Factory<PushNoticeActionInteractorImpl> {
  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<Navigator> navigatorProvider;

  public PushNoticeActionInteractorImpl_Factory(
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Navigator> navigatorProvider) {
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PushNoticeActionInteractorImpl get() {
    // Each call returns a new interactor, because the Singleton scope metadata does not make this
    // factory cache anything. If the gateway provider throws, the navigator provider is not
    // called.
    return newInstance(sessionSettingsGatewayProvider.get(), navigatorProvider.get());
  }

  public static PushNoticeActionInteractorImpl_Factory create(
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Navigator> navigatorProvider) {
    return new PushNoticeActionInteractorImpl_Factory(sessionSettingsGatewayProvider, navigatorProvider);
  }

  public static PushNoticeActionInteractorImpl newInstance(
      ISessionSettingsGateway sessionSettingsGateway, Navigator navigator) {
    return new PushNoticeActionInteractorImpl(sessionSettingsGateway, navigator);
  }
}
