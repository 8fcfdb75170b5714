/*
 * Fills the six dependency fields shared by MvpFragment and its subclasses. injectMembers reads
 * one value per provider and stores it with the static setters below.
 * ChatPhotoAttachFragment_MembersInjector and MvpSimpleFragment_MembersInjector call those setters
 * in the same order for their subclasses, then add their own fields. Unlike
 * MvpActivity_MembersInjector, this class sets no session settings, notification controller or
 * navigator.
 */
package ru.lorrevio.client.v3.ui.common;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;

@QualifierMetadata
@DaggerGenerated
public final class MvpFragment_MembersInjector implements MembersInjector<MvpFragment> {
  /**
   * Each provider field must be assigned before injectMembers; an unset one makes its get() call
   * throw NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  @Override
  public void injectMembers(MvpFragment instance) {
    // The fragment injector is set first and the rate trigger presenter last. A provider that
    // throws stops the sequence, with earlier fields already written.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    injectActiveScreenProvider(instance, activeScreenProvider.get());
    injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
  }

  /**
   * Public and static so subclass injectors can write this inherited field without a
   * MvpFragment_MembersInjector instance; the value is stored unchanged, null included.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpFragment.fragmentInjector")
  public static void injectFragmentInjector(MvpFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpFragment.viewModelFactory")
  public static void injectViewModelFactory(MvpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpFragment.inlineNoticeProvider")
  public static void injectInlineNoticeProvider(MvpFragment instance,
      InlineNoticeProvider inlineNoticeProvider) {
    instance.inlineNoticeProvider = inlineNoticeProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpFragment.noticeActionExecutorFactory")
  public static void injectNoticeActionExecutorFactory(MvpFragment instance,
      NoticeActionExecutorFactory noticeActionExecutorFactory) {
    instance.noticeActionExecutorFactory = noticeActionExecutorFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpFragment.activeScreenProvider")
  public static void injectActiveScreenProvider(MvpFragment instance,
      ActiveScreenProvider activeScreenProvider) {
    instance.activeScreenProvider = activeScreenProvider;
  }

  /**
   * This is the last of the shared setters; subclass injectors call it just before setting their
   * own fields.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.common.MvpFragment.rateTriggerPresenter")
  public static void injectRateTriggerPresenter(MvpFragment instance,
      RateTriggerPresenter rateTriggerPresenter) {
    instance.rateTriggerPresenter = rateTriggerPresenter;
  }
}
