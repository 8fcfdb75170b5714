/*
 * Fills the injected fields of an AccountEventsFragment from twelve provider fields. injectMembers
 * reads each provider once, in order: six values go to MvpFragment_MembersInjector's static
 * setters for the common fragment fields, and six go to this class's static setters, which each
 * write one field of the fragment. The setters can be called directly to set a single field, and
 * the InjectedFieldSignature strings record which field each one writes.
 */
package ru.lorrevio.client.v3.ui.event;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.data.promo.IPromotionRepository;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountEventsFragment_MembersInjector implements MembersInjector<AccountEventsFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<AdsNativeUiFactory> adsNativeUiFactoryProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  public Provider<IPromotionRepository> promoRepoProvider;

  public Provider<Navigator> navigatorProvider;

  // All twelve provider fields must be assigned before this is called; a null provider throws a
  // NullPointerException at its get() call, after the earlier fields have already been set.
  @Override
  public void injectMembers(AccountEventsFragment instance) {
    // The six shared fields come first, the same sequence used by the other fragment injectors
    // shown, followed by the fields that only AccountEventsFragment declares.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // From here on the values are written straight into AccountEventsFragment's own fields, and
    // unlike EncountersFragment this fragment takes an IAccountGateway and an IPromotionRepository
    // and no service sales controller, URL interactor or push popup interactor.
    injectAccountGateway(instance, accountGatewayProvider.get());
    injectScopes(instance, scopesProvider.get());
    injectAdsNativeUiFactory(instance, adsNativeUiFactoryProvider.get());
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
    injectPromoRepo(instance, promoRepoProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  // Plain assignment with no null check; each setter below works the same way and touches only the
  // field its annotation names.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.event.AccountEventsFragment.accountGateway")
  public static void injectAccountGateway(AccountEventsFragment instance,
      IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.event.AccountEventsFragment.adsNativeUiFactory")
  public static void injectAdsNativeUiFactory(AccountEventsFragment instance,
      AdsNativeUiFactory adsNativeUiFactory) {
    instance.adsNativeUiFactory = adsNativeUiFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.event.AccountEventsFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(AccountEventsFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    instance.photoUploadPresenter = photoUploadPresenter;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.event.AccountEventsFragment.promoRepo")
  public static void injectPromoRepo(AccountEventsFragment instance, IPromotionRepository promoRepo) {
    instance.promoRepo = promoRepo;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.event.AccountEventsFragment.scopes")
  public static void injectScopes(AccountEventsFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  // The navigator field sits on AccountEventsFragment itself, so it is set here rather than
  // through MvpFragment_MembersInjector, and it is written last in injectMembers.
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.event.AccountEventsFragment.navigator")
  public static void injectNavigator(AccountEventsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
