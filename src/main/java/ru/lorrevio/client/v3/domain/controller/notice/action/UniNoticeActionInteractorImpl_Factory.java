/*
 * Builds UniNoticeActionInteractorImpl objects from thirteen providers. They cover support
 * tickets, contacts, the account gateway, push notice actions, the profile and photo album
 * controllers, the notice repository, analytics, TeamoController, navigation, app updates and
 * Scopes. get() resolves every provider once, in constructor-parameter order, and forwards the
 * thirteen values to newInstance, which calls the constructor. The constructor, create(), get()
 * and newInstance all list the same thirteen dependencies in the same order, so a change to the
 * interactor's constructor must be mirrored in all four. No instance is kept, so each get() yields
 * a new interactor.
 */
package ru.lorrevio.client.v3.domain.controller.notice.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.repository_module.contacts.ContactRepository;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController;
import ru.lorrevio.client.v3.domain.controller.ProfileController;
import ru.lorrevio.client.v3.domain.controller.SupportTicketController;
import ru.lorrevio.client.v3.domain.controller.TeamoController;
import ru.lorrevio.client.v3.domain.controller.update.AppUpdateInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UniNoticeActionInteractorImpl_Factory implements Factory<UniNoticeActionInteractorImpl> {
  /**
   * First in every parameter list, so its provider is the first one called in get().
   */
  public final Provider<SupportTicketController> supportTicketControllerProvider;

  public final Provider<ContactRepository> contactRepositoryProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  /**
   * Provider for another notice action interactor, so constructing this interactor also resolves
   * that one.
   */
  public final Provider<PushNoticeActionInteractor> pushNoticeActionInteractorProvider;

  public final Provider<ProfileController> profileControllerProvider;

  public final Provider<PhotoAlbumController> photoAlbumControllerProvider;

  /**
   * Provider for UniNoticeRepository, resolved on every get() along with the rest.
   */
  public final Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  /**
   * AnalyticsManager and AnalyticsController are separate dependencies with separate providers.
   */
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<TeamoController> teamoControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Provider of AppUpdateInteractor, fetched eleventh in get().
   */
  public final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Last parameter in every list here; its value is passed straight through to the constructor.
   */
  public final Provider<Scopes> scopesProvider;

  /**
   * Takes thirteen providers, one per constructor parameter of UniNoticeActionInteractorImpl. The
   * constructor stores them and resolves none.
   */
  public UniNoticeActionInteractorImpl_Factory(
      Provider<SupportTicketController> supportTicketControllerProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<PushNoticeActionInteractor> pushNoticeActionInteractorProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TeamoController> teamoControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Scopes> scopesProvider) {
    this.supportTicketControllerProvider = supportTicketControllerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.pushNoticeActionInteractorProvider = pushNoticeActionInteractorProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.photoAlbumControllerProvider = photoAlbumControllerProvider;
    this.uniNoticeRepositoryProvider = uniNoticeRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.teamoControllerProvider = teamoControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public UniNoticeActionInteractorImpl get() {
    // Providers are called left to right, from the support ticket controller through Scopes. An
    // exception from any one stops the chain: providers after it are not called and no interactor
    // is constructed. Each call resolves all thirteen again.
    return newInstance(supportTicketControllerProvider.get(), contactRepositoryProvider.get(), accountGatewayProvider.get(), pushNoticeActionInteractorProvider.get(), profileControllerProvider.get(), photoAlbumControllerProvider.get(), uniNoticeRepositoryProvider.get(), analyticsManagerProvider.get(), teamoControllerProvider.get(), navigatorProvider.get(), appUpdateInteractorProvider.get(), analyticsControllerProvider.get(), scopesProvider.get());
  }

  /**
   * Static entry that mirrors the constructor; it accepts providers only and resolves nothing.
   */
  public static UniNoticeActionInteractorImpl_Factory create(
      Provider<SupportTicketController> supportTicketControllerProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<PushNoticeActionInteractor> pushNoticeActionInteractorProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<PhotoAlbumController> photoAlbumControllerProvider,
      Provider<UniNoticeRepository> uniNoticeRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TeamoController> teamoControllerProvider, Provider<Navigator> navigatorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Scopes> scopesProvider) {
    return new UniNoticeActionInteractorImpl_Factory(supportTicketControllerProvider, contactRepositoryProvider, accountGatewayProvider, pushNoticeActionInteractorProvider, profileControllerProvider, photoAlbumControllerProvider, uniNoticeRepositoryProvider, analyticsManagerProvider, teamoControllerProvider, navigatorProvider, appUpdateInteractorProvider, analyticsControllerProvider, scopesProvider);
  }

  /**
   * Takes already-resolved values and skips all providers. Callers must pass the values in the
   * constructor's order.
   */
  public static UniNoticeActionInteractorImpl newInstance(
      SupportTicketController supportTicketController, ContactRepository contactRepository,
      IAccountGateway accountGateway, PushNoticeActionInteractor pushNoticeActionInteractor,
      ProfileController profileController, PhotoAlbumController photoAlbumController,
      UniNoticeRepository uniNoticeRepository, AnalyticsManager analyticsManager,
      TeamoController teamoController, Navigator navigator,
      AppUpdateInteractor appUpdateInteractor, AnalyticsController analyticsController,
      Scopes scopes) {
    // Passes the values unchanged, in the same order, to the UniNoticeActionInteractorImpl
    // constructor.
    return new UniNoticeActionInteractorImpl(supportTicketController, contactRepository, accountGateway, pushNoticeActionInteractor, profileController, photoAlbumController, uniNoticeRepository, analyticsManager, teamoController, navigator, appUpdateInteractor, analyticsController, scopes);
  }
}
