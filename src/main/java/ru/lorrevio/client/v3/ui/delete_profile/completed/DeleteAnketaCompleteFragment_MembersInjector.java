/*
 * Supplies a DeleteAnketaCompleteFragment with its dependencies. injectMembers calls get() on
 * seven provider fields. Six of the results are written through the shared
 * MvpFragment_MembersInjector helpers, and the seventh, the Navigator, through this class's own
 * static helper. The provider fields must all be assigned before injection.
 */
package ru.lorrevio.client.v3.ui.delete_profile.completed;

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
public final class DeleteAnketaCompleteFragment_MembersInjector implements MembersInjector<DeleteAnketaCompleteFragment> {
  /**
   * No constructor is declared, so this field and every other provider field start out null until
   * assigned from outside.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(DeleteAnketaCompleteFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the Navigator argument straight into the fragment, so the provider fields are not
   * needed for this call.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.delete_profile.completed.DeleteAnketaCompleteFragment.navigator")
  public static void injectNavigator(DeleteAnketaCompleteFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
