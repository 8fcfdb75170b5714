/*
 * Builds CheckPushSettingsInteractor from six dependencies: a session-settings gateway, an account
 * gateway, two NotificationChannelsController providers, an AnalyticsController and a
 * NotificationManagerCompat. Each provider is stored at construction and resolved on every get, in
 * declaration order, before newInstance constructs the interactor. No scope is recorded, so every
 * get yields a new interactor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.notifications.NotificationChannelsController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckPushSettingsInteractor_Factory implements Factory<CheckPushSettingsInteractor> {
  public final Provider<ISessionSettingsGateway> settingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  /**
   * Third constructor argument; kept apart from secondChannelsControllerProvider, the fifth, even
   * though both have the same type.
   */
  public final Provider<NotificationChannelsController> channelsControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Same type as channelsControllerProvider, so the compiler cannot catch the two being swapped;
   * only position tells them apart in the constructor, create and newInstance.
   */
  public final Provider<NotificationChannelsController> secondChannelsControllerProvider;

  public final Provider<NotificationManagerCompat> notificationManagerProvider;

  public CheckPushSettingsInteractor_Factory(
      Provider<ISessionSettingsGateway> settingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<NotificationChannelsController> channelsControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<NotificationChannelsController> secondChannelsControllerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.settingsGatewayProvider = settingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.channelsControllerProvider = channelsControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.secondChannelsControllerProvider = secondChannelsControllerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public CheckPushSettingsInteractor get() {
    // Resolves both NotificationChannelsController providers separately; whether they return one
    // object or two depends on their bindings.
    return newInstance(settingsGatewayProvider.get(), accountGatewayProvider.get(), channelsControllerProvider.get(), analyticsControllerProvider.get(), secondChannelsControllerProvider.get(), notificationManagerProvider.get());
  }

  public static CheckPushSettingsInteractor_Factory create(
      Provider<ISessionSettingsGateway> settingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<NotificationChannelsController> channelsControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<NotificationChannelsController> secondChannelsControllerProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    // Argument order here must match the constructor exactly, above all for the two same-typed
    // channel controller providers.
    return new CheckPushSettingsInteractor_Factory(settingsGatewayProvider, accountGatewayProvider, channelsControllerProvider, analyticsControllerProvider, secondChannelsControllerProvider, notificationManagerProvider);
  }

  public static CheckPushSettingsInteractor newInstance(ISessionSettingsGateway settingsGateway,
      IAccountGateway accountGateway, NotificationChannelsController channelsController,
      AnalyticsController analyticsController,
      NotificationChannelsController secondChannelsController,
      NotificationManagerCompat notificationManager) {
    // The two NotificationChannelsController values go to the third and fifth constructor slots;
    // exchanging them would still compile.
    return new CheckPushSettingsInteractor(settingsGateway, accountGateway, channelsController, analyticsController, secondChannelsController, notificationManager);
  }
}
