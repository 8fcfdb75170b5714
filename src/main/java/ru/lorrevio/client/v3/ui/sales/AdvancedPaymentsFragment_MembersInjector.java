package ru.lorrevio.client.v3.ui.sales;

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
import ru.lorrevio.client.v3.mvp.sales.presenter.IAdvancedPaymentPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedPaymentsFragment_MembersInjector implements MembersInjector<AdvancedPaymentsFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IAdvancedPaymentPresenter> advancedPaymentPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  // The presenter comes from advancedPaymentPresenterProvider typed as IAdvancedPaymentPresenter
  // and is stored by the MvpSimpleFragment injector. A binding for that interface must therefore
  // exist.
  @Override
  public void injectMembers(AdvancedPaymentsFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, advancedPaymentPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Only navigator is declared on AdvancedPaymentsFragment itself. The other members belong to its
  // base classes.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.AdvancedPaymentsFragment.navigator")
  public static void injectNavigator(AdvancedPaymentsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
