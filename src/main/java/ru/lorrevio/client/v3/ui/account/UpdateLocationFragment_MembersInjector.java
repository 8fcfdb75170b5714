/*
 * Fills the injectable fields of an existing UpdateLocationFragment. injectMembers first sets the
 * six MvpFragment fields through MvpFragment_MembersInjector, then four fields of this fragment:
 * an AccountQlController, a location update interactor, an analytics controller and a navigator.
 * The provider fields are public and non-final, and nothing here assigns them, so they must all be
 * set before injectMembers runs. Each static inject method writes one field and can be used alone.
 */
package ru.lorrevio.client.v3.ui.account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v3.domain.controller.AccountQlController;
import ru.lorrevio.client.v3.domain.controller.AnalyticsController;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.interactors.location.LocationUpdateInteractor;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class UpdateLocationFragment_MembersInjector implements MembersInjector<UpdateLocationFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * An unset or null provider among these four only fails when injectMembers reaches it, after the
   * six base fields have already been written.
   */
  public Provider<AccountQlController> accountQlControllerProvider;

  public Provider<LocationUpdateInteractor> locationUpdateInteractorProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(UpdateLocationFragment instance) {
    // Base-class fields are filled before the fragment's own fields, and each provider is read
    // once per injectMembers call.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // Injector names differ from provider names here. accountQlControllerProvider feeds the
    // accountController field, and locationUpdateInteractorProvider feeds locationInteractor.
    injectAccountController(instance, accountQlControllerProvider.get());
    injectLocationInteractor(instance, locationUpdateInteractorProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Direct field write into the fragment. The annotation records the field's fully qualified name.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.UpdateLocationFragment.accountController")
  public static void injectAccountController(UpdateLocationFragment instance,
      AccountQlController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.UpdateLocationFragment.locationInteractor")
  public static void injectLocationInteractor(UpdateLocationFragment instance,
      LocationUpdateInteractor locationInteractor) {
    instance.locationInteractor = locationInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.UpdateLocationFragment.analyticsController")
  public static void injectAnalyticsController(UpdateLocationFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.UpdateLocationFragment.navigator")
  public static void injectNavigator(UpdateLocationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
