/*
 * Fills the injectable fields of a CascadeFragment from eight providers stored in public fields.
 * injectMembers takes one value from each provider and passes six to the
 * MvpFragment_MembersInjector helpers. It then writes the fragment's field fragment factory and
 * notice interactor through its own two static methods. Every provider field has to be assigned
 * before injectMembers is called, because each is dereferenced without a check.
 */
package ru.lorrevio.client.v3.ui.cascade;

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
import ru.lorrevio.client.v3.ui.cascade.changefield.FieldFragmentFactory;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class CascadeFragment_MembersInjector implements MembersInjector<CascadeFragment> {
  /**
   * Set by the code that builds this injector; if it is left null, the matching get() in
   * injectMembers throws a NullPointerException.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProviderProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProviderProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<FieldFragmentFactory> fieldFragmentFactoryProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  @Override
  public void injectMembers(CascadeFragment instance) {
    // Each provider is asked once per call, so a provider that creates new objects gives every
    // injected fragment its own copy.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProviderProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProviderProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The two fields declared on CascadeFragment are written last, after all six are set through
    // MvpFragment_MembersInjector.
    injectFieldFragmentFactory(instance, fieldFragmentFactoryProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
  }

  /**
   * Static and tied by the annotation to the one field it writes; the direct assignment requires
   * fieldFragmentFactory to be non-private.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.CascadeFragment.fieldFragmentFactory")
  public static void injectFieldFragmentFactory(CascadeFragment instance,
      FieldFragmentFactory fieldFragmentFactory) {
    instance.fieldFragmentFactory = fieldFragmentFactory;
  }

  /**
   * The noticeInteractor field follows the same pattern: the value is stored as given, with no
   * null check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.cascade.CascadeFragment.noticeInteractor")
  public static void injectNoticeInteractor(CascadeFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }
}
