/*
 * Fills the dependency fields of a GcmWorker after the worker has been built, as Dagger's
 * members-injection step. injectMembers asks each of the nine providers for one value and passes
 * it to a matching static setter, which writes it directly into the worker's field. The setters
 * can also be called on their own to set a single field. The injector holds no state beyond the
 * provider fields, and every one of them must be non-null when injectMembers runs.
 */
package ru.lorrevio.client.service.gcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.MambaActivityManager;
import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.shortcut.ShortcutManager;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor;

@QualifierMetadata
@DaggerGenerated
public final class GcmWorker_MembersInjector implements MembersInjector<GcmWorker> {
  /**
   * None of the provider fields is read until injectMembers, so they can be assigned in any order
   * before that call.
   */
  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<MambaActivityManager> activityManagerProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<ShortcutManager> shortcutManagerProvider;

  public Provider<ProfileController> profileControllerProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<AppCountersInteractor> appCountersInteractorProvider;

  public Provider<ActiveScreenProvider> activeScreenSource;

  public Provider<EdnaRepository> ednaRepositoryProvider;

  @Override
  public void injectMembers(GcmWorker instance) {
    // Each get() runs once per injectMembers call, in this fixed order. An unscoped provider
    // therefore yields a new object for every worker injected. A get() that throws stops the
    // sequence, so the fields after it stay unset.
    injectMAccountGateway(instance, accountGatewayProvider.get());
    injectMActivityManager(instance, activityManagerProvider.get());
    injectMNotificationController(instance, notificationControllerProvider.get());
    injectMShortcutManager(instance, shortcutManagerProvider.get());
    injectMProfileController(instance, profileControllerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppCountersInteractor(instance, appCountersInteractorProvider.get());
    // The provider field here is named activeScreenSource, unlike the others, but it supplies the
    // activeScreenProvider field.
    injectActiveScreenProvider(instance, activeScreenSource.get());
    injectEdnaRepository(instance, ednaRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter does no checks
   * and stores whatever value it is given.
   */
  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.activeScreenProvider")
  public static void injectActiveScreenProvider(GcmWorker instance, ActiveScreenProvider activeScreenProvider) {
    instance.activeScreenProvider = activeScreenProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.analyticsManager")
  public static void injectAnalyticsManager(GcmWorker instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.appCountersInteractor")
  public static void injectAppCountersInteractor(GcmWorker instance,
      AppCountersInteractor appCountersInteractor) {
    instance.appCountersInteractor = appCountersInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.ednaRepository")
  public static void injectEdnaRepository(GcmWorker instance, EdnaRepository ednaRepository) {
    instance.ednaRepository = ednaRepository;
  }

  /**
   * The direct field write needs the GcmWorker field to be at least package-visible, which works
   * because the injector is in the same package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.mAccountGateway")
  public static void injectMAccountGateway(GcmWorker instance, IAccountGateway mAccountGateway) {
    instance.mAccountGateway = mAccountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.mActivityManager")
  public static void injectMActivityManager(GcmWorker instance,
      MambaActivityManager mActivityManager) {
    instance.mActivityManager = mActivityManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.mNotificationController")
  public static void injectMNotificationController(GcmWorker instance,
      NotificationController mNotificationController) {
    instance.mNotificationController = mNotificationController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.mProfileController")
  public static void injectMProfileController(GcmWorker instance,
      ProfileController mProfileController) {
    instance.mProfileController = mProfileController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.service.gcm.GcmWorker.mShortcutManager")
  public static void injectMShortcutManager(GcmWorker instance, ShortcutManager mShortcutManager) {
    instance.mShortcutManager = mShortcutManager;
  }
}
