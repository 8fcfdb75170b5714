/*
 * Wires NotificationController together from ten dependencies. These include the channels
 * controller, builder and intent factories, resources provider and MambaActivityManager from the
 * neighbouring factories, plus network, session and screen collaborators and a String. create
 * captures one provider per dependency, and get resolves them all on each call in declaration
 * order. The resolved values go through newInstance to the constructor by position, so the field
 * list, both parameter lists and the constructor must stay in the same order. No instance is kept
 * between calls, and each get queries all ten providers again.
 */
package ru.lorrevio.client.android.notifications;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.MambaActivityManager;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

/**
 * The Named qualifier recorded here belongs to one of the constructor's parameters; the String is
 * the only parameter that cannot be told apart by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NotificationController_Factory implements Factory<NotificationController> {
  public final Provider<NotificationChannelsController> channelsControllerProvider;

  public final Provider<MambaActivityManager> activityManagerProvider;

  public final Provider<NotificationIntentFactory> intentFactoryProvider;

  public final Provider<NotificationBuilderFactory> builderFactoryProvider;

  public final Provider<MambaNetworkCallsManager> networkCallsManagerProvider;

  public final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<NotificationResourcesProvider> notificationResourcesProvider;

  public final Provider<ActiveScreenProvider> activeScreenProvider;

  /**
   * Supplies the String passed last to the constructor; it is resolved like the others, on every
   * get.
   */
  public final Provider<String> nameProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory triggers no
   * dependency work.
   */
  public NotificationController_Factory(
      Provider<NotificationChannelsController> channelsControllerProvider,
      Provider<MambaActivityManager> activityManagerProvider,
      Provider<NotificationIntentFactory> intentFactoryProvider,
      Provider<NotificationBuilderFactory> builderFactoryProvider,
      Provider<MambaNetworkCallsManager> networkCallsManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<NotificationResourcesProvider> notificationResourcesProvider,
      Provider<ActiveScreenProvider> activeScreenProvider, Provider<String> nameProvider) {
    this.channelsControllerProvider = channelsControllerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.builderFactoryProvider = builderFactoryProvider;
    this.networkCallsManagerProvider = networkCallsManagerProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.notificationResourcesProvider = notificationResourcesProvider;
    this.activeScreenProvider = activeScreenProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public NotificationController get() {
    // All ten values are obtained before the constructor runs, left to right, from the channels
    // controller to the name; if one provider throws, the ones after it are never queried.
    return newInstance(channelsControllerProvider.get(), activityManagerProvider.get(), intentFactoryProvider.get(), builderFactoryProvider.get(), networkCallsManagerProvider.get(), notificationManagerCompatProvider.get(), sessionSettingsGatewayProvider.get(), notificationResourcesProvider.get(), activeScreenProvider.get(), nameProvider.get());
  }

  /**
   * Exists so callers can build the factory without using the constructor; it adds no checks of
   * its own.
   */
  public static NotificationController_Factory create(
      Provider<NotificationChannelsController> channelsControllerProvider,
      Provider<MambaActivityManager> activityManagerProvider,
      Provider<NotificationIntentFactory> intentFactoryProvider,
      Provider<NotificationBuilderFactory> builderFactoryProvider,
      Provider<MambaNetworkCallsManager> networkCallsManagerProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<NotificationResourcesProvider> notificationResourcesProvider,
      Provider<ActiveScreenProvider> activeScreenProvider, Provider<String> nameProvider) {
    return new NotificationController_Factory(channelsControllerProvider, activityManagerProvider, intentFactoryProvider, builderFactoryProvider, networkCallsManagerProvider, notificationManagerCompatProvider, sessionSettingsGatewayProvider, notificationResourcesProvider, activeScreenProvider, nameProvider);
  }

  /**
   * The notificationResourcesProvider parameter is a resolved NotificationResourcesProvider
   * object, not a Dagger provider, even though the factory field of the same name is a Provider
   * wrapper.
   */
  public static NotificationController newInstance(
      NotificationChannelsController channelsController, MambaActivityManager activityManager,
      NotificationIntentFactory intentFactory, NotificationBuilderFactory builderFactory,
      MambaNetworkCallsManager networkCallsManager,
      NotificationManagerCompat notificationManagerCompat,
      ISessionSettingsGateway sessionSettingsGateway,
      NotificationResourcesProvider notificationResourcesProvider,
      ActiveScreenProvider activeScreenProvider, String name) {
    return new NotificationController(channelsController, activityManager, intentFactory, builderFactory, networkCallsManager, notificationManagerCompat, sessionSettingsGateway, notificationResourcesProvider, activeScreenProvider, name);
  }
}
