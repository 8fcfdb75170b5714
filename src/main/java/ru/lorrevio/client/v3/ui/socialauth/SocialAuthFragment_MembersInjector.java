/*
 * Fills a SocialAuthFragment's injected fields from seven providers. The first six values go
 * through MvpFragment_MembersInjector's setters for the fields the fragment inherits. The
 * fragment's socialAuthPresenterFactory is then written directly. The fragment receives a factory
 * for its social-authorization presenter rather than a presenter, so how and when that presenter
 * is built is left to the fragment.
 */
package ru.lorrevio.client.v3.ui.socialauth;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactory;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class SocialAuthFragment_MembersInjector implements MembersInjector<SocialAuthFragment> {
  /**
   * No constructor here sets these seven public provider fields, so each must be assigned before
   * injectMembers, because a null provider throws on its get() call.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<SocialAuthorizePresenterForAuthFactory> socialAuthPresenterFactoryProvider;

  @Override
  public void injectMembers(SocialAuthFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Runs last, after every inherited field is set, and like the others its provider is asked
    // once per injection.
    injectSocialAuthPresenterFactory(instance, socialAuthPresenterFactoryProvider.get());
  }

  /**
   * Overwrites the field unconditionally, null included, and can be called on its own to replace
   * only this dependency.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.socialauth.SocialAuthFragment.socialAuthPresenterFactory")
  public static void injectSocialAuthPresenterFactory(SocialAuthFragment instance,
      SocialAuthorizePresenterForAuthFactory socialAuthPresenterFactory) {
    instance.socialAuthPresenterFactory = socialAuthPresenterFactory;
  }
}
