/*
 * Fills in the dependencies of an UploadSocialSourceInitFragment. injectMembers reads seven
 * Provider fields once each. It passes the first six to MvpFragment_MembersInjector's static
 * helpers, then stores a SocialAuthorizePresenterForPhotosFactory in the fragment through
 * injectSocialAuthorizePresenterFactory. Unlike the other upload fragment's injector, this one
 * gives the fragment no Navigator of its own. Every provider has to be assigned before injection,
 * because a null one throws NullPointerException partway through.
 */
package ru.lorrevio.client.v3.ui.content;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForPhotosFactory;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class UploadSocialSourceInitFragment_MembersInjector implements MembersInjector<UploadSocialSourceInitFragment> {
  /**
   * The six providers from here down to rateTriggerPresenterProvider match, one for one, the
   * base-class helpers called in injectMembers.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * The field is named without the ForPhotos part of its type, and it feeds the fragment field
   * socialAuthorizePresenterFactory, not one named after the type.
   */
  public Provider<SocialAuthorizePresenterForPhotosFactory> socialAuthorizePresenterFactoryProvider;

  @Override
  public void injectMembers(UploadSocialSourceInitFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // This single fragment-specific write runs last, so it is skipped whenever any of the six
    // base-class lookups throws.
    injectSocialAuthorizePresenterFactory(instance, socialAuthorizePresenterFactoryProvider.get());
  }

  /**
   * Stores the factory argument in the fragment as is, without copying or checking it. The string
   * in the annotation must name the same field this line assigns.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.content.UploadSocialSourceInitFragment.socialAuthorizePresenterFactory")
  public static void injectSocialAuthorizePresenterFactory(UploadSocialSourceInitFragment instance,
      SocialAuthorizePresenterForPhotosFactory socialAuthorizePresenterFactory) {
    instance.socialAuthorizePresenterFactory = socialAuthorizePresenterFactory;
  }
}
