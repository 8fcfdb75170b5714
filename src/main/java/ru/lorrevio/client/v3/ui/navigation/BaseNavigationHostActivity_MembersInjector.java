/*
 * Fills a BaseNavigationHostActivity's injected fields from Dagger providers. injectMembers passes
 * nine values, each taken with an immediate get(), to MvpActivity_MembersInjector for the activity
 * base fields. It then gives the activity's own two fields Lazy wrappers built by DoubleCheck.lazy
 * instead of values. Those two dependencies are therefore not produced during injection but on the
 * first Lazy.get() the activity makes. All provider fields are public and set from outside this
 * class, and they must be non-null before injectMembers runs.
 */
package ru.lorrevio.client.v3.ui.navigation;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.PerformanceClassProvider;
import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.android.notifications.NotificationIntentFactory;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpActivity_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class BaseNavigationHostActivity_MembersInjector implements MembersInjector<BaseNavigationHostActivity> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * These last two providers are never called in injectMembers, only wrapped, so a failure while
   * creating their values surfaces later, at the first Lazy.get().
   */
  public Provider<NotificationIntentFactory> notificationIntentFactoryProvider;

  public Provider<PerformanceClassProvider> performanceClassProvider;

  @Override
  public void injectMembers(BaseNavigationHostActivity instance) {
    MvpActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpActivity_MembersInjector.injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    MvpActivity_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MvpActivity_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpActivity_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpActivity_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpActivity_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // DoubleCheck.lazy yields a Lazy that calls the provider at most once and returns the cached
    // result afterwards, even across threads, so repeated Lazy.get() calls on one activity see the
    // same instance.
    injectNotificationIntentFactory(instance, DoubleCheck.lazy(notificationIntentFactoryProvider));
    injectPerformanceClassProvider(instance, DoubleCheck.lazy(performanceClassProvider));
  }

  /**
   * Stores the Lazy itself, not its value, so the field must be declared as
   * Lazy<NotificationIntentFactory>, and reading the field does not create the factory.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity.notificationIntentFactory")
  public static void injectNotificationIntentFactory(BaseNavigationHostActivity instance,
      Lazy<NotificationIntentFactory> notificationIntentFactory) {
    instance.notificationIntentFactory = notificationIntentFactory;
  }

  /**
   * Same pattern for the performance-class provider: the Lazy is assigned as given, with no null
   * check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.navigation.BaseNavigationHostActivity.performanceClassProvider")
  public static void injectPerformanceClassProvider(BaseNavigationHostActivity instance,
      Lazy<PerformanceClassProvider> performanceClassProvider) {
    instance.performanceClassProvider = performanceClassProvider;
  }
}
