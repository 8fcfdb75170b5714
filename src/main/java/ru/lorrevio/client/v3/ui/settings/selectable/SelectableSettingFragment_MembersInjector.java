/*
 * Fills a SelectableSettingFragment's injected fields from seven providers. injectMembers passes
 * six values to the MvpFragment_MembersInjector setters for the inherited fields, then sets the
 * fragment's own navigator through injectNavigator. The public provider fields have no constructor
 * to set them, so every one must be assigned before injectMembers; a missing one throws a
 * NullPointerException at its get() call, after the earlier fields have been written.
 */
package ru.lorrevio.client.v3.ui.settings.selectable;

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
public final class SelectableSettingFragment_MembersInjector implements MembersInjector<SelectableSettingFragment> {
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * The only provider whose value lands in a field declared by SelectableSettingFragment itself.
   */
  public Provider<Navigator> navigatorProvider;

  /**
   * Runs the base-class setters first and the subclass setter last, calling each provider's get()
   * once per injected fragment.
   */
  @Override
  public void injectMembers(SelectableSettingFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static and field-writing, so a caller with a Navigator in hand can set it directly; the
   * fragment's navigator field must stay reachable from this package.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.selectable.SelectableSettingFragment.navigator")
  public static void injectNavigator(SelectableSettingFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
