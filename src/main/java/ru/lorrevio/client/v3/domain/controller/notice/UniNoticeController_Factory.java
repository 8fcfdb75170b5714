/*
 * Produces UniNoticeController objects from five stored providers: UniNoticeShowInteractor, comet
 * channel data provider, app counters interactor, NoticeTimeoutDbSource and Scopes. Their values
 * are passed to the constructor. get() is the path used through the Factory interface. create()
 * builds the factory from providers, and newInstance takes already-resolved values. Nothing is
 * resolved when the factory is created; all five values are fetched on each get(), so every call
 * builds a separate controller.
 */
package ru.lorrevio.client.v3.domain.controller.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataProvider;
import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UniNoticeController_Factory implements Factory<UniNoticeController> {
  public final Provider<UniNoticeShowInteractor> uniNoticeShowInteractorProvider;

  public final Provider<CometChannelDataProvider> cometChannelDataProvider;

  public final Provider<AppCountersInteractor> appCountersInteractorProvider;

  public final Provider<NoticeTimeoutDbSource> noticeTimeoutDbSourceProvider;

  public final Provider<Scopes> scopesProvider;

  public UniNoticeController_Factory(
      Provider<UniNoticeShowInteractor> uniNoticeShowInteractorProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider,
      Provider<NoticeTimeoutDbSource> noticeTimeoutDbSourceProvider,
      Provider<Scopes> scopesProvider) {
    this.uniNoticeShowInteractorProvider = uniNoticeShowInteractorProvider;
    this.cometChannelDataProvider = cometChannelDataProvider;
    this.appCountersInteractorProvider = appCountersInteractorProvider;
    this.noticeTimeoutDbSourceProvider = noticeTimeoutDbSourceProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public UniNoticeController get() {
    // Providers are invoked left to right in constructor-parameter order. If one throws, the
    // remaining ones are not called and no controller is created.
    return newInstance(uniNoticeShowInteractorProvider.get(), cometChannelDataProvider.get(), appCountersInteractorProvider.get(), noticeTimeoutDbSourceProvider.get(), scopesProvider.get());
  }

  public static UniNoticeController_Factory create(
      Provider<UniNoticeShowInteractor> uniNoticeShowInteractorProvider,
      Provider<CometChannelDataProvider> cometChannelDataProvider,
      Provider<AppCountersInteractor> appCountersInteractorProvider,
      Provider<NoticeTimeoutDbSource> noticeTimeoutDbSourceProvider,
      Provider<Scopes> scopesProvider) {
    // A null provider is stored as is and only fails later, when get() dereferences it.
    return new UniNoticeController_Factory(uniNoticeShowInteractorProvider, cometChannelDataProvider, appCountersInteractorProvider, noticeTimeoutDbSourceProvider, scopesProvider);
  }

  public static UniNoticeController newInstance(
      UniNoticeShowInteractor uniNoticeShowInteractor,
      CometChannelDataProvider cometChannelDataProvider,
      AppCountersInteractor appCountersInteractor, NoticeTimeoutDbSource noticeTimeoutDbSource,
      Scopes scopes) {
    return new UniNoticeController(uniNoticeShowInteractor, cometChannelDataProvider, appCountersInteractor, noticeTimeoutDbSource, scopes);
  }
}
