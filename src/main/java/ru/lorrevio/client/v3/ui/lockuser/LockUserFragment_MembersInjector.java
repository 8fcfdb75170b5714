/*
 * Fills the injectable fields of a LockUserFragment. injectMembers reads eight providers and
 * passes six of the values to the shared MvpFragment_MembersInjector setters. It then writes the
 * fragment's own noticeInteractor and navigator through the static setters in this class. No
 * presenter is injected here.
 */
package ru.lorrevio.client.v3.ui.lockuser;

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

@DaggerGenerated
@QualifierMetadata
public final class LockUserFragment_MembersInjector implements MembersInjector<LockUserFragment> {
  /**
   * The provider fields are public and mutable, and the caller must assign all eight before
   * injectMembers runs. Otherwise the call fails partway with NullPointerException, and fields set
   * by earlier steps keep their values.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(LockUserFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The two fragment-specific fields are set after the six MvpFragment ones. By the time
    // navigator is written, every other injected field already holds its value.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.lockuser.LockUserFragment.noticeInteractor")
  public static void injectNoticeInteractor(LockUserFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * Writes the field directly, so navigator must stay visible to this package. The annotation
   * names the exact field being set. Because the method is static, it can be called without an
   * injector instance.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.lockuser.LockUserFragment.navigator")
  public static void injectNavigator(LockUserFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
