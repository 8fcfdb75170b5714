/*
 * Constructs AuthorizeRepositoryImpl for Dagger from twenty-four dependencies, among them an
 * authorization network source, two API clients, settings and account gateways, notification,
 * shortcut and channel helpers, several interactors and a Scopes value. The constructor only
 * stores one Provider per dependency. get() is the single place where those providers are asked
 * for values, and it passes them in a fixed order to newInstance, which calls the repository
 * constructor. No repository is cached here, so each get() builds a fresh one; the Singleton scope
 * on the class is only recorded as metadata. create and newInstance are static entry points for
 * callers holding providers or ready instances.
 */
package ru.lorrevio.client.repository_module.auth;

import android.app.NotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.android.SystemCalls;
import ru.lorrevio.client.android.notifications.NotificationChannelsController;
import ru.lorrevio.client.core_module.auth.AuthorizationNetworkSource;
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor;
import ru.lorrevio.client.core_module.registration.RegistrationRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper;
import ru.lorrevio.client.repository_module.comet.CometChannelsController;
import ru.lorrevio.client.repository_module.profile.CanBlockRepository;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.controlles.login.ClearSocialSessionsController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.domain.initialization.controller.InitializationController;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.shortcut.ShortcutManager;
import ru.lorrevio.client.v3.domain.controller.global.GlobalChannelHandler;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler;
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;
import ru.lorrevio.client.v3.domain.interactors.ClearDbInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeRepositoryImpl_Factory implements Factory<AuthorizeRepositoryImpl> {
  /**
   * Each of the twenty-four fields holds one Provider and is written once by the constructor;
   * because all twenty-four value types differ, a mismatch between the get() argument order and
   * the newInstance parameter order fails to compile instead of silently swapping two
   * dependencies.
   */
  public final Provider<AuthorizationNetworkSource> authNetworkSourceProvider;

  public final Provider<Api6> api6Provider;

  /**
   * Api6 and Api5 come through separate providers, so the repository receives two distinct client
   * objects, with api6 ahead of api5 in every argument list.
   */
  public final Provider<Api5> api5Provider;

  public final Provider<CanBlockRepository> canBlockRepositoryProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<IAppPerformanceMonitor> appPerformanceMonitorProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<ShortcutManager> shortcutManagerProvider;

  public final Provider<ClearDbInteractor> clearDbInteractorProvider;

  /**
   * NotificationChannelsController and the platform NotificationManager are requested through
   * separate providers, so the repository gets both as independent objects.
   */
  public final Provider<NotificationChannelsController> notificationChannelsControllerProvider;

  public final Provider<ClearSocialSessionsController> clearSocialSessionsControllerProvider;

  public final Provider<ApiNoticeHandler> apiNoticeHandlerProvider;

  public final Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  /**
   * The platform NotificationManager is not looked up by the factory itself; whichever binding the
   * component declares decides which instance arrives here.
   */
  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<AppCountersInteractor> appCountersInteractorProvider;

  public final Provider<GlobalChannelHandler> globalChannelHandlerProvider;

  public final Provider<CometChannelsController> cometChannelsControllerProvider;

  public final Provider<SystemCalls> systemCallsProvider;

  public final Provider<InitializationController> initializationControllerProvider;

  public final Provider<RegistrationRepository> registrationRepositoryProvider;

  public final Provider<VerificationMethodsMapper> verificationMethodsMapperProvider;

  /**
   * Scopes is last everywhere: it is the last field, the last constructor and create parameter,
   * the last get() call and the last newInstance argument.
   */
  public final Provider<Scopes> scopesProvider;

  /**
   * Takes providers rather than values, so building the factory triggers none of the twenty-four
   * dependencies; a failing dependency only surfaces when get() runs.
   */
  public AuthorizeRepositoryImpl_Factory(
      Provider<AuthorizationNetworkSource> authNetworkSourceProvider, Provider<Api6> api6Provider,
      Provider<Api5> api5Provider, Provider<CanBlockRepository> canBlockRepositoryProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<IAppPerformanceMonitor> appPerformanceMonitorProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<ClearDbInteractor> clearDbInteractorProvider,
      Provider<NotificationChannelsController> notificationChannelsControllerProvider,
      Provider<ClearSocialSessionsController> clearSocialSessionsControllerProvider,
      Provider<ApiNoticeHandler> apiNoticeHandlerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider,
      Provider<GlobalChannelHandler> globalChannelHandlerProvider,
      Provider<CometChannelsController> cometChannelsControllerProvider,
      Provider<SystemCalls> systemCallsProvider,
      Provider<InitializationController> initializationControllerProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<VerificationMethodsMapper> verificationMethodsMapperProvider,
      Provider<Scopes> scopesProvider) {
    // Plain assignments in parameter order, with no null checks; a null provider is stored and
    // only fails with a NullPointerException once get() reaches it.
    this.authNetworkSourceProvider = authNetworkSourceProvider;
    this.api6Provider = api6Provider;
    this.api5Provider = api5Provider;
    this.canBlockRepositoryProvider = canBlockRepositoryProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appPerformanceMonitorProvider = appPerformanceMonitorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.clearDbInteractorProvider = clearDbInteractorProvider;
    this.notificationChannelsControllerProvider = notificationChannelsControllerProvider;
    this.clearSocialSessionsControllerProvider = clearSocialSessionsControllerProvider;
    this.apiNoticeHandlerProvider = apiNoticeHandlerProvider;
    this.biometricSettingsInteractorProvider = biometricSettingsInteractorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appCountersInteractorProvider = appCountersInteractorProvider;
    this.globalChannelHandlerProvider = globalChannelHandlerProvider;
    this.cometChannelsControllerProvider = cometChannelsControllerProvider;
    this.systemCallsProvider = systemCallsProvider;
    this.initializationControllerProvider = initializationControllerProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.verificationMethodsMapperProvider = verificationMethodsMapperProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public AuthorizeRepositoryImpl get() {
    // Calls the get() of all twenty-four providers left to right, as Java evaluates arguments, and
    // forwards the results to newInstance. For example, if canBlockRepositoryProvider throws, the
    // auth network source, api6 and api5 have already been fetched, but nothing after
    // canBlockRepository is requested and no repository is built. Calling get() twice asks every
    // provider twice, so whether dependencies are shared between repositories depends on the
    // providers passed in, not on this class.
    return newInstance(authNetworkSourceProvider.get(), api6Provider.get(), api5Provider.get(), canBlockRepositoryProvider.get(), sessionSettingsGatewayProvider.get(), analyticsManagerProvider.get(), appPerformanceMonitorProvider.get(), accountGatewayProvider.get(), appSettingsGatewayProvider.get(), shortcutManagerProvider.get(), clearDbInteractorProvider.get(), notificationChannelsControllerProvider.get(), clearSocialSessionsControllerProvider.get(), apiNoticeHandlerProvider.get(), biometricSettingsInteractorProvider.get(), notificationManagerProvider.get(), appCountersInteractorProvider.get(), globalChannelHandlerProvider.get(), cometChannelsControllerProvider.get(), systemCallsProvider.get(), initializationControllerProvider.get(), registrationRepositoryProvider.get(), verificationMethodsMapperProvider.get(), scopesProvider.get());
  }

  /**
   * Has the same effect as the constructor, with identical parameter order; it adds no validation
   * and wraps no provider in caching.
   */
  public static AuthorizeRepositoryImpl_Factory create(
      Provider<AuthorizationNetworkSource> authNetworkSourceProvider, Provider<Api6> api6Provider,
      Provider<Api5> api5Provider, Provider<CanBlockRepository> canBlockRepositoryProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<IAppPerformanceMonitor> appPerformanceMonitorProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<IAppSettingsGateway> appSettingsGatewayProvider,
      Provider<ShortcutManager> shortcutManagerProvider,
      Provider<ClearDbInteractor> clearDbInteractorProvider,
      Provider<NotificationChannelsController> notificationChannelsControllerProvider,
      Provider<ClearSocialSessionsController> clearSocialSessionsControllerProvider,
      Provider<ApiNoticeHandler> apiNoticeHandlerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider,
      Provider<GlobalChannelHandler> globalChannelHandlerProvider,
      Provider<CometChannelsController> cometChannelsControllerProvider,
      Provider<SystemCalls> systemCallsProvider,
      Provider<InitializationController> initializationControllerProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<VerificationMethodsMapper> verificationMethodsMapperProvider,
      Provider<Scopes> scopesProvider) {
    return new AuthorizeRepositoryImpl_Factory(authNetworkSourceProvider, api6Provider, api5Provider, canBlockRepositoryProvider, sessionSettingsGatewayProvider, analyticsManagerProvider, appPerformanceMonitorProvider, accountGatewayProvider, appSettingsGatewayProvider, shortcutManagerProvider, clearDbInteractorProvider, notificationChannelsControllerProvider, clearSocialSessionsControllerProvider, apiNoticeHandlerProvider, biometricSettingsInteractorProvider, notificationManagerProvider, appCountersInteractorProvider, globalChannelHandlerProvider, cometChannelsControllerProvider, systemCallsProvider, initializationControllerProvider, registrationRepositoryProvider, verificationMethodsMapperProvider, scopesProvider);
  }

  /**
   * Bypasses providers entirely, so a caller with ready instances gets an AuthorizeRepositoryImpl
   * without any Provider.get() call. get() also ends here, so adding or removing a repository
   * dependency means changing this signature, the matching field, the constructor, create and the
   * get() argument list together.
   */
  public static AuthorizeRepositoryImpl newInstance(
      AuthorizationNetworkSource authNetworkSource, Api6 api6, Api5 api5,
      CanBlockRepository canBlockRepository, ISessionSettingsGateway sessionSettingsGateway,
      AnalyticsManager analyticsManager, IAppPerformanceMonitor appPerformanceMonitor,
      IAccountGateway accountGateway, IAppSettingsGateway appSettingsGateway,
      ShortcutManager shortcutManager, ClearDbInteractor clearDbInteractor,
      NotificationChannelsController notificationChannelsController,
      ClearSocialSessionsController clearSocialSessionsController,
      ApiNoticeHandler apiNoticeHandler,
      BiometricSettingsInteractor biometricSettingsInteractor,
      NotificationManager notificationManager, AppCountersInteractor appCountersInteractor,
      GlobalChannelHandler globalChannelHandler,
      CometChannelsController cometChannelsController, SystemCalls systemCalls,
      InitializationController initializationController,
      RegistrationRepository registrationRepository,
      VerificationMethodsMapper verificationMethodsMapper, Scopes scopes) {
    // Passes all twenty-four arguments straight through in the order received; only the repository
    // constructor decides what each dependency is used for.
    return new AuthorizeRepositoryImpl(authNetworkSource, api6, api5, canBlockRepository, sessionSettingsGateway, analyticsManager, appPerformanceMonitor, accountGateway, appSettingsGateway, shortcutManager, clearDbInteractor, notificationChannelsController, clearSocialSessionsController, apiNoticeHandler, biometricSettingsInteractor, notificationManager, appCountersInteractor, globalChannelHandler, cometChannelsController, systemCalls, initializationController, registrationRepository, verificationMethodsMapper, scopes);
  }
}
