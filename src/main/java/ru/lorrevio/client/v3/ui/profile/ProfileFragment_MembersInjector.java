/*
 * Injects a ProfileFragment with nine values from public provider fields, all of which must be
 * assigned before injectMembers. The first six go through the MvpFragment_MembersInjector helpers.
 * The navigator, photo upload presenter and URL interactor are then written through the three
 * static helpers declared below.
 */
package ru.lorrevio.client.v3.ui.profile;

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
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  /**
   * Its type is PhotoUploadAbTestPresenter, and injectPhotoUploadPresenter writes its value to the
   * fragment's photoUploadPresenter field.
   */
  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  public Provider<UniNoticeUrlInteractor> urlInteractorProvider;

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The six MvpFragment fields are written first and this class's three last. Each provider's
    // get() is called exactly once per injectMembers call.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
    injectUrlInteractor(instance, urlInteractorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.profile.ProfileFragment.navigator")
  public static void injectNavigator(ProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The parameter type is PhotoUploadAbTestPresenter, while the field named in the annotation is
   * photoUploadPresenter.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.profile.ProfileFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(ProfileFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    instance.photoUploadPresenter = photoUploadPresenter;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.profile.ProfileFragment.urlInteractor")
  public static void injectUrlInteractor(ProfileFragment instance,
      UniNoticeUrlInteractor urlInteractor) {
    instance.urlInteractor = urlInteractor;
  }
}
