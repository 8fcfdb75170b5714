/*
 * Sets the injectable fields of an AstrostarSubmitFragment from eight providers held in public
 * fields. injectMembers takes one value from each provider and passes six of them to the shared
 * MvpFragment setters. It sends the submit presenter to the MvpSimpleFragment setter and the
 * notice interactor to this class's own static setter. Every provider field must be assigned
 * before injectMembers is called.
 */
package ru.lorrevio.client.v3.ui.astrostar;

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
import ru.lorrevio.client.v3.mvp.astrostar.presenter.IAstrostarSubmitPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@DaggerGenerated
@QualifierMetadata
public final class AstrostarSubmitFragment_MembersInjector implements MembersInjector<AstrostarSubmitFragment> {
  /**
   * These provider fields have no constructor to set them, so each must be filled in before
   * injectMembers; a null one makes its get() call throw NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Supplies the fragment's presenter; its value is stored through the MvpSimpleFragment setter
   * rather than through a field declared on AstrostarSubmitFragment.
   */
  public Provider<IAstrostarSubmitPresenter> submitPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(AstrostarSubmitFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter is set after all six MvpFragment fields and before the one field declared on
    // the fragment itself.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, submitPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Assigns the fragment's noticeInteractor directly; it can be used alone to set that one field
   * without running injectMembers.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.astrostar.AstrostarSubmitFragment.noticeInteractor")
  public static void injectNoticeInteractor(AstrostarSubmitFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
