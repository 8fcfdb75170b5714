/*
 * Fills the injectable fields of a TrackerUpdateActivity from ten providers held in public fields.
 * injectMembers pulls one value from each provider and passes nine of them to the
 * MvpActivity_MembersInjector helpers, which store them on the activity. It then writes the
 * activity's own tracker controller through injectTrackerController. All ten provider fields must
 * be assigned before injectMembers runs, since each is dereferenced without a null check.
 */
package ru.lorrevio.client.v3.ui.captcha;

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
import ru.lorrevio.client.v2.controlles.login.TrackerController;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpActivity_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class TrackerUpdateActivity_MembersInjector implements MembersInjector<TrackerUpdateActivity> {
  /**
   * The provider fields are public and not final, so whoever builds this injector assigns them
   * directly; none is read until injectMembers.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<NotificationController> notificationControllerProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProviderProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<TrackerController> trackerControllerProvider;

  @Override
  public void injectMembers(TrackerUpdateActivity instance) {
    // Each get() is called once per injection, so whether the activity receives a fresh object or
    // a shared one depends on how that provider was bound.
    MvpActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpActivity_MembersInjector.injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    MvpActivity_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpActivity_MembersInjector.injectNotificationController(instance, notificationControllerProvider.get());
    MvpActivity_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProviderProvider.get());
    MvpActivity_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpActivity_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpActivity_MembersInjector.injectActiveScreenProvider(instance, activeScreenProviderProvider.get());
    MvpActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The activity's own field is written last, after every field set through the
    // MvpActivity_MembersInjector helpers.
    injectTrackerController(instance, trackerControllerProvider.get());
  }

  /**
   * Being static, it can be called with a ready TrackerController and no provider at all; the
   * annotation names the one field it writes, and the plain assignment means that field is not
   * private.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.captcha.TrackerUpdateActivity.trackerController")
  public static void injectTrackerController(TrackerUpdateActivity instance,
      TrackerController trackerController) {
    instance.trackerController = trackerController;
  }
}
