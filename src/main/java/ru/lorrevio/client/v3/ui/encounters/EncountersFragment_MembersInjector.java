/*
 * Fills the injected fields of an EncountersFragment from thirteen provider fields. injectMembers
 * takes one value from each provider in a fixed order. The first six values go through
 * MvpFragment_MembersInjector's static setters, and the other seven go through this class's own
 * static setters, each a single field assignment. The static setters can also be called on their
 * own to set one field, and their InjectedFieldSignature strings name the exact field each one
 * writes.
 */
package ru.lorrevio.client.v3.ui.encounters;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.action.UniNoticeUrlInteractor;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController;
import ru.lorrevio.client.v3.domain.interactors.PushPopupInteractor;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EncountersFragment_MembersInjector implements MembersInjector<EncountersFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<AdsNativeUiFactory> adsNativeUiFactoryProvider;

  public Provider<UniNoticeUrlInteractor> urlInteractorProvider;

  public Provider<ServiceSalesController> serviceSalesControllerProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<PushPopupInteractor> pushPopupInteractorProvider;

  // Each provider's get() is called exactly once per injectMembers call, so a provider that builds
  // new objects hands every fragment its own copy. Every provider field must be set before this
  // runs; a null one throws a NullPointerException part way through and leaves the fields already
  // assigned in place.
  @Override
  public void injectMembers(EncountersFragment instance) {
    // Fields shared with the common fragment base are set through MvpFragment_MembersInjector, and
    // this same six-call sequence opens each of the other fragment injectors shown, so a change to
    // those shared fields affects all of them.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // navigator is set through this class, not the shared injector, because the annotation on
    // injectNavigator names a field declared on EncountersFragment itself.
    injectNavigator(instance, navigatorProvider.get());
    injectAdsNativeUiFactory(instance, adsNativeUiFactoryProvider.get());
    injectUrlInteractor(instance, urlInteractorProvider.get());
    injectServiceSalesController(instance, serviceSalesControllerProvider.get());
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
    injectScopes(instance, scopesProvider.get());
    injectPushPopupInteractor(instance, pushPopupInteractorProvider.get());
  }

  // Assigns the value as given with no check, so a null argument is stored as null; the other
  // setters below follow the same pattern.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.adsNativeUiFactory")
  public static void injectAdsNativeUiFactory(EncountersFragment instance,
      AdsNativeUiFactory adsNativeUiFactory) {
    instance.adsNativeUiFactory = adsNativeUiFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.navigator")
  public static void injectNavigator(EncountersFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(EncountersFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    instance.photoUploadPresenter = photoUploadPresenter;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.pushPopupInteractor")
  public static void injectPushPopupInteractor(EncountersFragment instance,
      PushPopupInteractor pushPopupInteractor) {
    instance.pushPopupInteractor = pushPopupInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.scopes")
  public static void injectScopes(EncountersFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.serviceSalesController")
  public static void injectServiceSalesController(EncountersFragment instance,
      ServiceSalesController serviceSalesController) {
    instance.serviceSalesController = serviceSalesController;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.encounters.EncountersFragment.urlInteractor")
  public static void injectUrlInteractor(EncountersFragment instance,
      UniNoticeUrlInteractor urlInteractor) {
    instance.urlInteractor = urlInteractor;
  }
}
