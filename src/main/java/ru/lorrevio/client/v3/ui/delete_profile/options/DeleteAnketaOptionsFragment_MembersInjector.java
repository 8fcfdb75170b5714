/*
 * Fills the dependency fields of a DeleteAnketaOptionsFragment. injectMembers reads one value from
 * each of the seven provider fields and passes six of them to the MvpFragment_MembersInjector
 * helpers for inherited fields. It then sets the fragment's own navigator through injectNavigator.
 * No NoticeInteractor is injected into this fragment.
 */
package ru.lorrevio.client.v3.ui.delete_profile.options;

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

@QualifierMetadata
@DaggerGenerated
public final class DeleteAnketaOptionsFragment_MembersInjector implements MembersInjector<DeleteAnketaOptionsFragment> {
  /**
   * All seven providers must be assigned before injectMembers is called. Each one is dereferenced
   * without a check, so an unset provider throws NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  /**
   * get() runs once per provider for each fragment. The navigator is assigned last, after the six
   * base-class fields.
   */
  @Override
  public void injectMembers(DeleteAnketaOptionsFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the given Navigator straight into the fragment's navigator field. A null argument
   * leaves the field null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.options.DeleteAnketaOptionsFragment.navigator")
  public static void injectNavigator(DeleteAnketaOptionsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
