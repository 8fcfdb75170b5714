/*
 * Fills the dependency fields of a PhotoUploadSourceFragment after it has been constructed.
 * injectMembers reads one value from each of the eight provider fields. The six values shared by
 * MvpFragment screens go through MvpFragment_MembersInjector. The navigator and the A/B-test
 * presenter are then written by this class's two static helpers. The provider fields are the only
 * state, and all of them must be assigned before injectMembers is called.
 */
package ru.lorrevio.client.v3.ui.content.source;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PhotoUploadSourceFragment_MembersInjector implements MembersInjector<PhotoUploadSourceFragment> {
  /**
   * No constructor sets these public, mutable provider fields, so whoever creates this injector
   * must assign every one of them.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadAbTestPresenterProvider;

  @Override
  public void injectMembers(PhotoUploadSourceFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPhotoUploadAbTestPresenter(instance, photoUploadAbTestPresenterProvider.get());
  }

  /**
   * Assigns the given value directly and never touches the provider fields, so a caller that
   * already holds a Navigator can set it without building the injector.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment.navigator")
  public static void injectNavigator(PhotoUploadSourceFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Works like injectNavigator: one plain assignment of the value passed in, with no null check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.content.source.PhotoUploadSourceFragment.photoUploadAbTestPresenter")
  public static void injectPhotoUploadAbTestPresenter(PhotoUploadSourceFragment instance,
      PhotoUploadAbTestPresenter photoUploadAbTestPresenter) {
    instance.photoUploadAbTestPresenter = photoUploadAbTestPresenter;
  }
}
