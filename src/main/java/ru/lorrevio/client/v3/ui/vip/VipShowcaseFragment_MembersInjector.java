/*
 * Fills the injectable fields of a VipShowcaseFragment from twelve providers. injectMembers pulls
 * one value from each provider and hands it to a static setter: six go through
 * MvpFragment_MembersInjector helpers, five through BaseShowcaseFragment_MembersInjector helpers,
 * and the last through this class's own injectTrialVipPromoInteractor. The provider fields are
 * public and non-final, and no constructor is declared, so every one must be assigned before
 * injectMembers runs. A null provider makes its get() call throw NullPointerException and leaves
 * every field after it unset.
 */
package ru.lorrevio.client.v3.ui.vip;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.domain.interactors.ShowVipTrialPromoInteractor;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class VipShowcaseFragment_MembersInjector implements MembersInjector<VipShowcaseFragment> {
  /**
   * Supplies the DispatchingAndroidInjector passed to
   * MvpFragment_MembersInjector.injectFragmentInjector; each provider field below likewise feeds
   * exactly one setter call in injectMembers.
   */
  public Provider<DispatchingAndroidInjector<Object>> fragmentInjector;

  public Provider<ViewModelProvider.Factory> viewModelFactory;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactory;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenter;

  public Provider<NoticeInteractor> noticeInteractor;

  public Provider<ServiceSalesController> serviceSalesController;

  public Provider<GlobalScreenEventInteractor> globalScreenEventInteractor;

  public Provider<UniNoticeRepository> uniNoticeRepository;

  public Provider<Navigator> navigator;

  public Provider<ShowVipTrialPromoInteractor> trialVipPromoInteractor;

  /**
   * Calls get() on each provider once per invocation, in field order, so a provider that builds
   * fresh objects gives each injected fragment its own value.
   */
  @Override
  public void injectMembers(VipShowcaseFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactory.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenter.get());
    // From here the values go through BaseShowcaseFragment_MembersInjector setters rather than
    // MvpFragment ones.
    BaseShowcaseFragment_MembersInjector.injectNoticeInteractor(instance, noticeInteractor.get());
    BaseShowcaseFragment_MembersInjector.injectServiceSalesController(instance, serviceSalesController.get());
    BaseShowcaseFragment_MembersInjector.injectGlobalScreenEventInteractor(instance, globalScreenEventInteractor.get());
    BaseShowcaseFragment_MembersInjector.injectUniNoticeRepository(instance, uniNoticeRepository.get());
    BaseShowcaseFragment_MembersInjector.injectNavigator(instance, navigator.get());
    // The only setter this class defines itself, for the one field not covered by the two helper
    // injectors.
    injectTrialVipPromoInteractor(instance, trialVipPromoInteractor.get());
  }

  /**
   * Assigns the fragment field directly, so that field must not be private; the annotation names
   * the exact field this setter fills.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.vip.VipShowcaseFragment.trialVipPromoInteractor")
  public static void injectTrialVipPromoInteractor(VipShowcaseFragment instance,
      ShowVipTrialPromoInteractor trialVipPromoInteractor) {
    instance.trialVipPromoInteractor = trialVipPromoInteractor;
  }
}
