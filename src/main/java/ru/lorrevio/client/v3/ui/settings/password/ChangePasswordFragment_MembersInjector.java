/*
 * Injects a ChangePasswordFragment's fields from seven providers. injectMembers takes one value
 * from each provider. Six go through MvpFragment_MembersInjector's static setters, and the
 * seventh, a NoticeInteractor, is written by this class's own injectNoticeInteractor. The public
 * provider fields have no constructor here to set them. All seven must be assigned before
 * injectMembers is called, otherwise the first unset one fails with a NullPointerException.
 */
package ru.lorrevio.client.v3.ui.settings.password;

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
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, this.androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, this.inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, this.noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, this.activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, this.rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, this.noticeInteractorProvider.get());
  }

  /**
   * A plain field assignment, which requires noticeInteractor to be visible from this package. It
   * is static, so it can be used without an injector instance.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.password.ChangePasswordFragment.noticeInteractor")
  public static void injectNoticeInteractor(ChangePasswordFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
