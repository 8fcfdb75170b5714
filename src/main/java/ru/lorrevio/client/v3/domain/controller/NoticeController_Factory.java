/*
 * Builds NoticeController from three providers: the network calls manager, the notice repository
 * and Scopes. The constructor and create() only store the providers. get() calls each provider
 * once, in argument order, and passes the three results to newInstance. Each call to get() makes a
 * new controller, because nothing is stored here apart from the providers.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoticeController_Factory implements Factory<NoticeController> {
  public final Provider<MambaNetworkCallsManager> managerProvider;

  public final Provider<UniNoticeRepository> noticeRepositoryProvider;

  /**
   * Supplies the Scopes object that is passed as the third constructor argument.
   */
  public final Provider<Scopes> scopesProvider;

  public NoticeController_Factory(Provider<MambaNetworkCallsManager> managerProvider,
      Provider<UniNoticeRepository> noticeRepositoryProvider, Provider<Scopes> scopesProvider) {
    this.managerProvider = managerProvider;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public NoticeController get() {
    // The three providers are called left to right: manager, then repository, then scopes. A
    // provider that fails stops the build before any controller is made.
    return newInstance(managerProvider.get(), noticeRepositoryProvider.get(), scopesProvider.get());
  }

  public static NoticeController_Factory create(
      Provider<MambaNetworkCallsManager> managerProvider,
      Provider<UniNoticeRepository> noticeRepositoryProvider, Provider<Scopes> scopesProvider) {
    return new NoticeController_Factory(managerProvider, noticeRepositoryProvider, scopesProvider);
  }

  public static NoticeController newInstance(MambaNetworkCallsManager manager,
      UniNoticeRepository noticeRepository, Scopes scopes) {
    return new NoticeController(manager, noticeRepository, scopes);
  }
}
