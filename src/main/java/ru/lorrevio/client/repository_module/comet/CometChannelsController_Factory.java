/*
 * Assembles CometChannelsController from a sockets network manager, the analytics manager and the
 * system settings controller. The three providers are kept from construction. get() resolves them
 * in that order and passes the results to newInstance, which calls the controller constructor.
 */
package ru.lorrevio.client.repository_module.comet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.network.SocketsNetworkManager;

/**
 * The Singleton scope is recorded, yet get() caches nothing and builds a new controller on each
 * call; reuse of one controller can only come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CometChannelsController_Factory implements Factory<CometChannelsController> {
  public final Provider<SocketsNetworkManager> socketsManagerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SystemSettingsController> settingsControllerProvider;

  public CometChannelsController_Factory(
      Provider<SocketsNetworkManager> socketsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SystemSettingsController> settingsControllerProvider) {
    this.socketsManagerProvider = socketsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public CometChannelsController get() {
    // If resolving the sockets manager throws, the analytics and settings providers are never
    // called, since arguments are evaluated left to right.
    return newInstance(socketsManagerProvider.get(), analyticsManagerProvider.get(), settingsControllerProvider.get());
  }

  public static CometChannelsController_Factory create(
      Provider<SocketsNetworkManager> socketsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SystemSettingsController> settingsControllerProvider) {
    return new CometChannelsController_Factory(socketsManagerProvider, analyticsManagerProvider, settingsControllerProvider);
  }

  public static CometChannelsController newInstance(SocketsNetworkManager socketsManager,
      AnalyticsManager analyticsManager, SystemSettingsController settingsController) {
    // No null checks happen here; the values reach the constructor exactly as they were passed.
    return new CometChannelsController(socketsManager, analyticsManager, settingsController);
  }
}
