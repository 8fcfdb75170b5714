/*
 * Supplies NetworkConnectionInteractor objects through Dagger's Factory interface for any
 * repository type that extends CacheableRepository. The type parameter ties the repository
 * provider to the interactor's type argument, so a factory built for one repository type produces
 * interactors only for that type. get() resolves six providers and passes them to newInstance in
 * order. No scope is recorded, so every call makes a new interactor.
 */
package ru.lorrevio.client.v3.domain.interactors.networkconnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.repository_module.common.CacheableRepository;
import ru.lorrevio.client.v3.domain.controller.ConnectivityController;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkConnectionInteractor_Factory<Repository extends CacheableRepository> implements Factory<NetworkConnectionInteractor<Repository>> {
  public final Provider<ConnectivityController> connectivityControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * The only provider whose type varies with the factory's type argument; the other five have
   * fixed types.
   */
  public final Provider<Repository> repositoryProvider;

  /**
   * Resolved together with the others on every get(), so the interactor receives whatever
   * NetworkAutoCheckConnectionLiveData the provider yields at that moment.
   */
  public final Provider<NetworkAutoCheckConnectionLiveData> autoCheckConnectionLiveDataProvider;

  public final Provider<Scopes> scopesProvider;

  public NetworkConnectionInteractor_Factory(
      Provider<ConnectivityController> connectivityControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NoticeInteractor> noticeInteractorProvider,
      Provider<Repository> repositoryProvider,
      Provider<NetworkAutoCheckConnectionLiveData> autoCheckConnectionLiveDataProvider,
      Provider<Scopes> scopesProvider) {
    this.connectivityControllerProvider = connectivityControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.noticeInteractorProvider = noticeInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.autoCheckConnectionLiveDataProvider = autoCheckConnectionLiveDataProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public NetworkConnectionInteractor<Repository> get() {
    // Calls all six providers once per call, left to right. A provider that throws prevents the
    // interactor from being built.
    return newInstance(connectivityControllerProvider.get(), navigatorProvider.get(), noticeInteractorProvider.get(), repositoryProvider.get(), autoCheckConnectionLiveDataProvider.get(), scopesProvider.get());
  }

  /**
   * Static generic counterpart of the constructor. The type argument is inferred from
   * repositoryProvider: passing a Provider<R> for some R extending CacheableRepository yields a
   * NetworkConnectionInteractor_Factory<R>.
   */
  public static <Repository extends CacheableRepository> NetworkConnectionInteractor_Factory<Repository> create(
      Provider<ConnectivityController> connectivityControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<NoticeInteractor> noticeInteractorProvider,
      Provider<Repository> repositoryProvider,
      Provider<NetworkAutoCheckConnectionLiveData> autoCheckConnectionLiveDataProvider,
      Provider<Scopes> scopesProvider) {
    return new NetworkConnectionInteractor_Factory<Repository>(connectivityControllerProvider, navigatorProvider, noticeInteractorProvider, repositoryProvider, autoCheckConnectionLiveDataProvider, scopesProvider);
  }

  public static <Repository extends CacheableRepository> NetworkConnectionInteractor<Repository> newInstance(
      ConnectivityController connectivityController, Navigator navigator,
      NoticeInteractor noticeInteractor, Repository repository,
      NetworkAutoCheckConnectionLiveData autoCheckConnectionLiveData, Scopes scopes) {
    return new NetworkConnectionInteractor<Repository>(connectivityController, navigator, noticeInteractor, repository, autoCheckConnectionLiveData, scopes);
  }
}
