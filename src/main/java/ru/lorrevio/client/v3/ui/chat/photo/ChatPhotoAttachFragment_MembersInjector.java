/*
 * Fills the dependency fields of a ChatPhotoAttachFragment through Dagger's MembersInjector
 * contract. injectMembers takes one value from each of seven providers. It passes six of them to
 * the static setters of MvpFragment_MembersInjector, which type-checks only because the fragment
 * is an MvpFragment subtype. The seventh value, the notice listener, is written here by
 * injectApiNoticeListener.
 */
package ru.lorrevio.client.v3.ui.chat.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ChatPhotoAttachFragment_MembersInjector implements MembersInjector<ChatPhotoAttachFragment> {
  /**
   * None of the provider fields is set in this class, so each must be assigned before
   * injectMembers runs; an unset one makes its get() call throw NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<ApiNoticeListener> apiNoticeListenerProvider;

  @Override
  public void injectMembers(ChatPhotoAttachFragment instance) {
    // Inherited fields are filled first, in the same order MvpFragment_MembersInjector uses, and
    // the fragment's own listener comes last. Each value is stored as soon as it is fetched, so a
    // provider that throws leaves the fragment partly injected.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectApiNoticeListener(instance, apiNoticeListenerProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, so
   * ChatPhotoAttachFragment.apiNoticeListener cannot be private; the value is stored as given,
   * null included.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.chat.photo.ChatPhotoAttachFragment.apiNoticeListener")
  public static void injectApiNoticeListener(ChatPhotoAttachFragment instance,
      ApiNoticeListener apiNoticeListener) {
    instance.apiNoticeListener = apiNoticeListener;
  }
}
