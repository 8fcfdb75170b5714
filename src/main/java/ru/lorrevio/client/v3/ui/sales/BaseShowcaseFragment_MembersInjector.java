/*
 * Injects the dependencies of every BaseShowcaseFragment, a generic screen parameterised by
 * Product, ShowCase, Payload and ShowcaseState. injectMembers draws one object from each of eleven
 * providers. Six go into members inherited from the MvpFragment base through
 * MvpFragment_MembersInjector's setters. Five go into the showcase fragment's own fields through
 * the static setters here. Those five own members match the ones the bottom-sheet showcase
 * injector in this package sets. The base part differs, though: this fragment also receives inline
 * notices, notice actions, the active screen and the rate trigger presenter.
 */
package ru.lorrevio.client.v3.ui.sales;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.notice.UniNoticeRepository;
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload;
import ru.lorrevio.client.core_module.products.showcase.IProduct;
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseShowcaseFragment_MembersInjector<Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> implements MembersInjector<BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState>> {
  // Eleven public, assignable provider fields that this class never sets. Each must hold a
  // provider before injectMembers calls get() on it.
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<ServiceSalesController> serviceSalesControllerProvider;

  public Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  public Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(
      BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState> instance) {
    // Inherited members come first, in the same order as the other MvpFragment-based injectors:
    // fragment injector, view model factory, inline notices, notice actions, active screen, rate
    // trigger presenter.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Own fields follow: notice interactor, sales controller, global screen events, notice
    // repository, navigator. There is one get() each, so repeated injection replaces all eleven
    // members.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectServiceSalesController(instance, serviceSalesControllerProvider.get());
    injectGlobalScreenEventInteractor(instance, globalScreenEventInteractorProvider.get());
    injectUniNoticeRepository(instance, uniNoticeRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Static, generic setter whose type parameters mirror the fragment's, so it accepts any matching
  // parameterisation. The value is written to the field named in the annotation with no null
  // check.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment.globalScreenEventInteractor")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectGlobalScreenEventInteractor(
      BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      GlobalScreenEventInteractor globalScreenEventInteractor) {
    instance.globalScreenEventInteractor = globalScreenEventInteractor;
  }

  // Writes navigator directly; it is the last member set by injectMembers.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment.navigator")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectNavigator(
      BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  // Writes noticeInteractor directly. It is the first of the fragment's own fields to be set,
  // right after the inherited rate trigger presenter.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment.noticeInteractor")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectNoticeInteractor(
      BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  // Writes serviceSalesController directly; it is set second among the fragment's own fields.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment.serviceSalesController")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectServiceSalesController(
      BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      ServiceSalesController serviceSalesController) {
    instance.serviceSalesController = serviceSalesController;
  }

  // Writes uniNoticeRepository directly; it is set fourth, before navigator.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseFragment.uniNoticeRepository")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectUniNoticeRepository(
      BaseShowcaseFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      UniNoticeRepository uniNoticeRepository) {
    instance.uniNoticeRepository = uniNoticeRepository;
  }
}
