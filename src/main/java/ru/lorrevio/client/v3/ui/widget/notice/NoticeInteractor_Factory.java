/*
 * Dagger Factory producing NoticeInteractor from a ShowNoticeStrategy. get() resolves the strategy
 * and constructs a new interactor through newInstance on every call.
 */
package ru.lorrevio.client.v3.ui.widget.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.ui.widget.notice.presenter.ShowNoticeStrategy;

/**
 * Singleton scope is recorded as metadata only; the factory itself keeps no instance and builds a
 * new one on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoticeInteractor_Factory implements Factory<NoticeInteractor> {
  public final Provider<ShowNoticeStrategy> showNoticeStrategy;

  public NoticeInteractor_Factory(Provider<ShowNoticeStrategy> showNoticeStrategy) {
    this.showNoticeStrategy = showNoticeStrategy;
  }

  @Override
  public NoticeInteractor get() {
    return newInstance(showNoticeStrategy.get());
  }

  public static NoticeInteractor_Factory create(Provider<ShowNoticeStrategy> showNoticeStrategy) {
    return new NoticeInteractor_Factory(showNoticeStrategy);
  }

  public static NoticeInteractor newInstance(ShowNoticeStrategy showNoticeStrategy) {
    return new NoticeInteractor(showNoticeStrategy);
  }
}
