/*
 * Fills the dependency fields of a WriteLoveStoryFragment. injectMembers reads one value from each
 * of the eight provider fields. It passes six of them to the shared MvpFragment_MembersInjector
 * helpers, which set fields the fragment inherits from its base class. It then assigns the
 * fragment's own noticeInteractor and navigator through the two static methods below. The provider
 * fields are shared state, and all of them must be assigned before injectMembers runs.
 */
package ru.lorrevio.client.v3.ui.delete_profile.love_story;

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
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class WriteLoveStoryFragment_MembersInjector implements MembersInjector<WriteLoveStoryFragment> {
  /**
   * Every provider is dereferenced in injectMembers without a null check, so one left unassigned
   * makes injection throw NullPointerException partway through, leaving earlier fields set and
   * later ones not.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  /**
   * Calls get() once per provider for each fragment, so whether two fragments share an instance is
   * decided by the provider, not here. The base-class fields are set first, then noticeInteractor,
   * then navigator.
   */
  @Override
  public void injectMembers(WriteLoveStoryFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so a caller holding an already resolved Navigator can set the field without any
   * provider. The reference is stored as given, including null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.love_story.WriteLoveStoryFragment.navigator")
  public static void injectNavigator(WriteLoveStoryFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the fragment's noticeInteractor field directly, with no check on the argument.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.love_story.WriteLoveStoryFragment.noticeInteractor")
  public static void injectNoticeInteractor(WriteLoveStoryFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
