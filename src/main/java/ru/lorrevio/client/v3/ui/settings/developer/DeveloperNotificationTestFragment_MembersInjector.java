/*
 * Fills a DeveloperNotificationTestFragment's injected fields. injectMembers reads each of nine
 * providers once and hands the values to static setters: the first six come from
 * MvpFragment_MembersInjector and the three notification setters are defined here. No presenter is
 * set for this fragment. The provider fields are public, non-final and assigned by no constructor,
 * so each must be set before injectMembers is called. An unset one fails with a
 * NullPointerException on get().
 */
package ru.lorrevio.client.v3.ui.settings.developer;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.notifications.NotificationBuilderFactory;
import ru.lorrevio.client.android.notifications.NotificationChannelsController;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DeveloperNotificationTestFragment_MembersInjector implements MembersInjector<DeveloperNotificationTestFragment> {
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * This provider and the two below feed fields declared on the fragment itself rather than on its
   * base class.
   */
  public Provider<NotificationBuilderFactory> notificationBuilderFactoryProvider;

  public Provider<NotificationChannelsController> notificationChannelsControllerProvider;

  public Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  /**
   * Base-class values go in first, then the notification helpers. Each of the three setters below
   * only assigns one field, so their relative order has no effect. If any get() throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(DeveloperNotificationTestFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNotificationBuilderFactory(instance, notificationBuilderFactoryProvider.get());
    injectNotificationChannelsController(instance, notificationChannelsControllerProvider.get());
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be non-private and visible from this package. A
   * null argument is not checked and is stored as is.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.developer.DeveloperNotificationTestFragment.notificationBuilderFactory")
  public static void injectNotificationBuilderFactory(
      DeveloperNotificationTestFragment instance,
      NotificationBuilderFactory notificationBuilderFactory) {
    instance.notificationBuilderFactory = notificationBuilderFactory;
  }

  /**
   * Public and static, so it can be called without an injector instance to set just this one
   * field. Like the others, it assigns directly with no null check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.developer.DeveloperNotificationTestFragment.notificationChannelsController")
  public static void injectNotificationChannelsController(
      DeveloperNotificationTestFragment instance,
      NotificationChannelsController notificationChannelsController) {
    instance.notificationChannelsController = notificationChannelsController;
  }

  /**
   * Stores the NotificationManagerCompat. The annotation names the target field by its fully
   * qualified path so the setter can be matched to its field.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.developer.DeveloperNotificationTestFragment.notificationManagerCompat")
  public static void injectNotificationManagerCompat(
      DeveloperNotificationTestFragment instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }
}
