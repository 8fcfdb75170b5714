/*
 * Fills the four fields of MvvmFragment: fragment injector, view model factory, inline notice
 * provider and notice action executor factory. injectMembers reads each provider once, in that
 * order, and writes the values through public static setters that take the instance as an
 * argument. Compared with MvpFragment_MembersInjector, it sets no active screen provider or rate
 * trigger presenter.
 */
package ru.lorrevio.client.v3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;

@QualifierMetadata
@DaggerGenerated
public final class MvvmFragment_MembersInjector implements MembersInjector<MvvmFragment> {
  /**
   * All four provider fields must be assigned before injectMembers; nothing here checks them.
   */
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  @Override
  public void injectMembers(MvvmFragment instance) {
    // A provider that throws stops the sequence, leaving the fields earlier in the order already
    // set.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvvmFragment.fragmentInjector")
  public static void injectFragmentInjector(MvvmFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvvmFragment.viewModelFactory")
  public static void injectViewModelFactory(MvvmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvvmFragment.inlineNoticeProvider")
  public static void injectInlineNoticeProvider(MvvmFragment instance,
      InlineNoticeProvider inlineNoticeProvider) {
    instance.inlineNoticeProvider = inlineNoticeProvider;
  }

  /**
   * This is the last field set; the executor factory is stored unchanged, null included.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvvmFragment.noticeActionExecutorFactory")
  public static void injectNoticeActionExecutorFactory(MvvmFragment instance,
      NoticeActionExecutorFactory noticeActionExecutorFactory) {
    instance.noticeActionExecutorFactory = noticeActionExecutorFactory;
  }
}
