/*
 * Builds UniNoticeShowInteractorImpl objects from six providers: NoticeInteractor,
 * NoticeActionExecutorFactory, InlineNoticeInteractor, AnalyticsManager, AnalyticsController and
 * Navigator. get() fetches one value from each provider in that order and passes them to
 * newInstance, which calls the constructor. create() wraps the providers without resolving them.
 * Unlike most factories here, its ScopeMetadata names no scope. Nothing is cached, so each get()
 * returns a newly constructed interactor.
 */
package ru.lorrevio.client.v3.domain.controller.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeInteractor;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UniNoticeShowInteractorImpl_Factory implements Factory<UniNoticeShowInteractorImpl> {
  public final Provider<NoticeInteractor> noticeInteractorProvider;

  /**
   * Holds a provider of NoticeActionExecutorFactory. That type is separate from this Dagger
   * Factory, and here it is only obtained and passed on, never invoked.
   */
  public final Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public final Provider<InlineNoticeInteractor> inlineNoticeInteractorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * AnalyticsManager and AnalyticsController are separate dependencies with separate providers,
   * and both are fetched on every get().
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public UniNoticeShowInteractorImpl_Factory(Provider<NoticeInteractor> noticeInteractorProvider,
      Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider,
      Provider<InlineNoticeInteractor> inlineNoticeInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Navigator> navigatorProvider) {
    this.noticeInteractorProvider = noticeInteractorProvider;
    this.noticeActionExecutorFactoryProvider = noticeActionExecutorFactoryProvider;
    this.inlineNoticeInteractorProvider = inlineNoticeInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UniNoticeShowInteractorImpl get() {
    // The six providers are called left to right, in an order that must match the constructor's
    // parameter list used in newInstance. An exception from any provider aborts construction.
    return newInstance(noticeInteractorProvider.get(), noticeActionExecutorFactoryProvider.get(), inlineNoticeInteractorProvider.get(), analyticsManagerProvider.get(), analyticsControllerProvider.get(), navigatorProvider.get());
  }

  public static UniNoticeShowInteractorImpl_Factory create(
      Provider<NoticeInteractor> noticeInteractorProvider,
      Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider,
      Provider<InlineNoticeInteractor> inlineNoticeInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<Navigator> navigatorProvider) {
    return new UniNoticeShowInteractorImpl_Factory(noticeInteractorProvider, noticeActionExecutorFactoryProvider, inlineNoticeInteractorProvider, analyticsManagerProvider, analyticsControllerProvider, navigatorProvider);
  }

  /**
   * Direct path for callers that already hold the six objects; it skips every provider.
   */
  public static UniNoticeShowInteractorImpl newInstance(NoticeInteractor noticeInteractor,
      NoticeActionExecutorFactory noticeActionExecutorFactory,
      InlineNoticeInteractor inlineNoticeInteractor, AnalyticsManager analyticsManager,
      AnalyticsController analyticsController, Navigator navigator) {
    return new UniNoticeShowInteractorImpl(noticeInteractor, noticeActionExecutorFactory, inlineNoticeInteractor, analyticsManager, analyticsController, navigator);
  }
}
