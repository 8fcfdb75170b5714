/*
 * Injects MvpSimpleActivity, a generic MvpActivity subtype parameterized by its presenter type.
 * injectMembers first writes the nine inherited fields by calling MvpActivity_MembersInjector's
 * static setters in that class's own order. It then stores the presenter, so the base fields are
 * always set before the presenter field.
 */
package ru.lorrevio.client.v3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationController;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter;

@QualifierMetadata
@DaggerGenerated
public final class MvpSimpleActivity_MembersInjector<T extends ILifecyclePresenter> implements MembersInjector<MvpSimpleActivity<T>> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Supplies the type-specific presenter; like the other provider fields, it must be set before
   * injectMembers runs.
   */
  public Provider<T> presenterProvider;

  @Override
  public void injectMembers(MvpSimpleActivity<T> instance) {
    MvpActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpActivity_MembersInjector.injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    MvpActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    MvpActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MvpActivity_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpActivity_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpActivity_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpActivity_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The presenter is written last; if an earlier provider throws, the presenter field is never
    // touched.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A generic static setter, so the presenter's type is checked against the activity's T at each
   * call; the value is stored without a null check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpSimpleActivity.presenter")
  public static <T extends ILifecyclePresenter> void injectPresenter(MvpSimpleActivity<T> instance,
      T presenter) {
    instance.presenter = presenter;
  }
}
