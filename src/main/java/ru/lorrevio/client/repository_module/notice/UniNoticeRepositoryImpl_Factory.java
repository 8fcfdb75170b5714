/*
 * Builds UniNoticeRepositoryImpl from providers of a NoticeTimeoutDbSource, Api6 and Scopes.
 * create and the constructor store the providers, and get() resolves each one on every call and
 * forwards them to newInstance, which holds the only constructor call.
 */
package ru.lorrevio.client.repository_module.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The binding is unscoped and this factory keeps no reference to what it builds, so each get()
 * returns a new repository with freshly resolved dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UniNoticeRepositoryImpl_Factory implements Factory<UniNoticeRepositoryImpl> {
  public final Provider<NoticeTimeoutDbSource> noticeTimeoutDbSourceProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<Scopes> scopesProvider;

  public UniNoticeRepositoryImpl_Factory(
      Provider<NoticeTimeoutDbSource> noticeTimeoutDbSourceProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    this.noticeTimeoutDbSourceProvider = noticeTimeoutDbSourceProvider;
    this.api6Provider = api6Provider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public UniNoticeRepositoryImpl get() {
    // The three providers are asked left to right in this order, and each value one of them
    // returns is passed on unchanged, null included.
    return newInstance(noticeTimeoutDbSourceProvider.get(), api6Provider.get(), scopesProvider.get());
  }

  public static UniNoticeRepositoryImpl_Factory create(
      Provider<NoticeTimeoutDbSource> noticeTimeoutDbSourceProvider, Provider<Api6> api6Provider,
      Provider<Scopes> scopesProvider) {
    return new UniNoticeRepositoryImpl_Factory(noticeTimeoutDbSourceProvider, api6Provider, scopesProvider);
  }

  public static UniNoticeRepositoryImpl newInstance(
      NoticeTimeoutDbSource noticeTimeoutDbSource, Api6 api6, Scopes scopes) {
    return new UniNoticeRepositoryImpl(noticeTimeoutDbSource, api6, scopes);
  }
}
