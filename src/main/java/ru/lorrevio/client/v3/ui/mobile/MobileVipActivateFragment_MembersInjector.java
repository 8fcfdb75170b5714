/*
 * Fills a MobileVipActivateFragment's injected fields from Dagger providers. injectMembers reads
 * each of the seven providers once per call and routes six values into the base-fragment fields
 * through MvpFragment_MembersInjector. It then writes this fragment's one field, noticeInteractor,
 * through injectNoticeInteractor. The providers are public fields that this class never assigns,
 * so all must be set before the first injectMembers call.
 */
package ru.lorrevio.client.v3.ui.mobile;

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
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class MobileVipActivateFragment_MembersInjector implements MembersInjector<MobileVipActivateFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * The only provider for a field declared on MobileVipActivateFragment itself; the other six feed
   * inherited fields.
   */
  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(MobileVipActivateFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Runs last, so the base-fragment fields are already set if this get() throws.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Static, so the field can also be set without a provider-filled injector; it assigns the given
   * value as is.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.mobile.MobileVipActivateFragment.noticeInteractor")
  public static void injectNoticeInteractor(MobileVipActivateFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
