/*
 * Writes the dependency fields of a DeleteAnketaLastStepFragment. injectMembers calls get() on
 * each of its eight providers. It passes six of the results to the MvpFragment_MembersInjector
 * helpers for the parent class. It then stores a NoticeInteractor and a Navigator through this
 * class's two static helpers. The public provider fields are the only shared state, and they must
 * all be assigned first.
 */
package ru.lorrevio.client.v3.ui.delete_profile.last_step;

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
public final class DeleteAnketaLastStepFragment_MembersInjector implements MembersInjector<DeleteAnketaLastStepFragment> {
  /**
   * This field, like the seven below it, is public and non-final; nothing in this class sets it.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(DeleteAnketaLastStepFragment instance) {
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
   * Assigns the field directly, so it works even when the injector's providers have not been set.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepFragment.noticeInteractor")
  public static void injectNoticeInteractor(DeleteAnketaLastStepFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  /**
   * One direct assignment of the given Navigator, with no null check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.last_step.DeleteAnketaLastStepFragment.navigator")
  public static void injectNavigator(DeleteAnketaLastStepFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
