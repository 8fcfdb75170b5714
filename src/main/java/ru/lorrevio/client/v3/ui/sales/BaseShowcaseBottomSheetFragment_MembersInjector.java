/*
 * Injects the dependencies shared by every BaseShowcaseBottomSheetFragment, whatever its Product,
 * ShowCase, Payload and ShowcaseState type arguments are. injectMembers takes one object from each
 * of seven providers. The view model factory and the fragment injector go through
 * ComposeBottomSheetDialogFragment_MembersInjector into members inherited from that base. Five
 * more are written by this class's static setters into fields declared on the showcase sheet
 * itself. The type parameters repeat the fragment's bounds, so each injector is typed for one
 * parameterisation of the sheet.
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
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.domain.interactors.GlobalScreenEventInteractor;
import ru.lorrevio.client.v3.ui.common.compose.ComposeBottomSheetDialogFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseShowcaseBottomSheetFragment_MembersInjector<Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> implements MembersInjector<BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState>> {
  // Public, assignable providers with no constructor here. All seven must be set before
  // injectMembers, which calls get() on each.
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<ServiceSalesController> serviceSalesControllerProvider;

  public Provider<GlobalScreenEventInteractor> globalScreenEventInteractorProvider;

  public Provider<UniNoticeRepository> uniNoticeRepositoryProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(
      BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState> instance) {
    // This base type takes the view model factory before the fragment injector, the reverse of the
    // order used by the MvpFragment-based injectors. A throwing provider leaves every later member
    // unset.
    ComposeBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ComposeBottomSheetDialogFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    // The sheet's own fields follow the inherited ones in the order noticeInteractor,
    // serviceSalesController, globalScreenEventInteractor, uniNoticeRepository, navigator. This
    // differs from the order in which the setters are declared below.
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectServiceSalesController(instance, serviceSalesControllerProvider.get());
    injectGlobalScreenEventInteractor(instance, globalScreenEventInteractorProvider.get());
    injectUniNoticeRepository(instance, uniNoticeRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Each static setter repeats the class's four type parameters, so it accepts a sheet of the
  // matching parameterisation without an injector instance. It writes its argument unchanged into
  // the field named in the annotation.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseBottomSheetFragment.globalScreenEventInteractor")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectGlobalScreenEventInteractor(
      BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      GlobalScreenEventInteractor globalScreenEventInteractor) {
    instance.globalScreenEventInteractor = globalScreenEventInteractor;
  }

  // Same pattern for navigator. No null check is made, so a provider returning null stores null in
  // the field.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseBottomSheetFragment.navigator")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectNavigator(
      BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseBottomSheetFragment.noticeInteractor")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectNoticeInteractor(
      BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  // The ServiceSalesController lands in a field on the sheet itself, not in an inherited member.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseBottomSheetFragment.serviceSalesController")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectServiceSalesController(
      BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      ServiceSalesController serviceSalesController) {
    instance.serviceSalesController = serviceSalesController;
  }

  // The UniNoticeRepository field is set fourth in injectMembers, after the
  // GlobalScreenEventInteractor and before the navigator.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.sales.BaseShowcaseBottomSheetFragment.uniNoticeRepository")
  public static <Product extends IProduct, ShowCase extends IServiceShowcase<Product>, Payload extends IOrderPayload, ShowcaseState> void injectUniNoticeRepository(
      BaseShowcaseBottomSheetFragment<Product, ShowCase, Payload, ShowcaseState> instance,
      UniNoticeRepository uniNoticeRepository) {
    instance.uniNoticeRepository = uniNoticeRepository;
  }
}
