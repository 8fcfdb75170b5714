/*
 * Assembles NotificationChannelsController objects from five dependencies: a Context, Resources,
 * an IAccountGateway, a NotificationManager and a NotificationSubscriptionsController. create
 * stores one provider for each, and get resolves all five in that fixed order and forwards them to
 * newInstance. The constructor then receives them positionally. Because get caches nothing, each
 * call builds a new controller and queries every provider again. Any change to the constructor's
 * parameters needs matching changes to the fields, to both factory methods and to this call chain.
 */
package ru.lorrevio.client.android.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.NotificationSubscriptionsController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationChannelsController_Factory implements Factory<NotificationChannelsController> {
  /**
   * Each provider field is read only inside get, never during construction.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<NotificationSubscriptionsController> subscriptionsControllerProvider;

  public NotificationChannelsController_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<IAccountGateway> accountGatewayProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationSubscriptionsController> subscriptionsControllerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.subscriptionsControllerProvider = subscriptionsControllerProvider;
  }

  @Override
  public NotificationChannelsController get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the
    // subscriptions controller last; a provider that fails stops the call before the later ones
    // run.
    return newInstance(contextProvider.get(), resourcesProvider.get(), accountGatewayProvider.get(), notificationManagerProvider.get(), subscriptionsControllerProvider.get());
  }

  public static NotificationChannelsController_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<IAccountGateway> accountGatewayProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<NotificationSubscriptionsController> subscriptionsControllerProvider) {
    return new NotificationChannelsController_Factory(contextProvider, resourcesProvider, accountGatewayProvider, notificationManagerProvider, subscriptionsControllerProvider);
  }

  /**
   * Parameter order mirrors the controller's constructor, so swapping two arguments of the same
   * type would go unnoticed by the compiler.
   */
  public static NotificationChannelsController newInstance(Context context, Resources resources,
      IAccountGateway accountGateway, NotificationManager notificationManager,
      NotificationSubscriptionsController subscriptionsController) {
    return new NotificationChannelsController(context, resources, accountGateway, notificationManager, subscriptionsController);
  }
}
