/*
 * Sets seventeen dependencies on a SearchFragment, each taken from its own provider during
 * injectMembers. The first six go through static helpers of MvpFragment_MembersInjector. The other
 * eleven go through this class's public static setters, and each setter writes one field of the
 * fragment directly. No code here assigns the public, non-final provider fields, so all of them
 * must be set before injectMembers runs. The setters can also be called on their own, without any
 * provider.
 */
package ru.lorrevio.client.v3.ui.search;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.search.SearchRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeListener;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenFeaturedPhotosShowcaseInteractor;
import ru.lorrevio.client.v3.domain.interactors.open_screen.OpenGetUpShowcaseInteractor;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

/**
 * Keeps no state besides the providers, so reusing one injector for several fragments calls every
 * provider again for each fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Supplies the value passed to injectFragmentInjector.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<AdsNativeUiFactory> adsNativeUiFactoryProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<OpenGetUpShowcaseInteractor> openGetUpShowcaseInteractorProvider;

  public Provider<OpenFeaturedPhotosShowcaseInteractor> openFeaturedPhotosShowcaseInteractorProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  public Provider<ApiNoticeListener> noticeListenerProvider;

  @Override
  public void injectMembers(SearchFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // From here on, each value is written by a setter of this class rather than by
    // MvpFragment_MembersInjector, starting with the navigator field.
    injectNavigator(instance, navigatorProvider.get());
    injectScopes(instance, scopesProvider.get());
    injectAdsNativeUiFactory(instance, adsNativeUiFactoryProvider.get());
    injectAccountGateway(instance, accountGatewayProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectOpenGetUpShowcaseInteractor(instance, openGetUpShowcaseInteractorProvider.get());
    injectOpenFeaturedPhotosShowcaseInteractor(instance, openFeaturedPhotosShowcaseInteractorProvider.get());
    injectSessionSettingsGateway(instance, sessionSettingsGatewayProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
    injectNoticeListener(instance, noticeListenerProvider.get());
  }

  /**
   * Each setter below names the field it writes in its annotation and assigns the argument as
   * given, null included, with no check.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.navigator")
  public static void injectNavigator(SearchFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.scopes")
  public static void injectScopes(SearchFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  /**
   * Like the other setters, this one needs the target field to be visible from this package, since
   * it assigns instance.adsNativeUiFactory directly.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.adsNativeUiFactory")
  public static void injectAdsNativeUiFactory(SearchFragment instance,
      AdsNativeUiFactory adsNativeUiFactory) {
    instance.adsNativeUiFactory = adsNativeUiFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.accountGateway")
  public static void injectAccountGateway(SearchFragment instance,
      IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.analyticsManager")
  public static void injectAnalyticsManager(SearchFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.openGetUpShowcaseInteractor")
  public static void injectOpenGetUpShowcaseInteractor(SearchFragment instance,
      OpenGetUpShowcaseInteractor openGetUpShowcaseInteractor) {
    instance.openGetUpShowcaseInteractor = openGetUpShowcaseInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.openFeaturedPhotosShowcaseInteractor")
  public static void injectOpenFeaturedPhotosShowcaseInteractor(SearchFragment instance,
      OpenFeaturedPhotosShowcaseInteractor openFeaturedPhotosShowcaseInteractor) {
    instance.openFeaturedPhotosShowcaseInteractor = openFeaturedPhotosShowcaseInteractor;
  }

  /**
   * ServiceSalesActivity receives the same gateway type through MvpActivity_MembersInjector, but
   * here the fragment's field is set by this class itself.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(SearchFragment instance,
      ISessionSettingsGateway sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }

  /**
   * Stores the repository it is given. Whether the same object is shared with other screens
   * depends only on the provider that supplies it.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.searchRepository")
  public static void injectSearchRepository(SearchFragment instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  /**
   * The parameter type is PhotoUploadAbTestPresenter, while the field and the provider use the
   * name photoUploadPresenter.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(SearchFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    instance.photoUploadPresenter = photoUploadPresenter;
  }

  /**
   * This is the last member set by injectMembers, so when it runs from there every other field has
   * already been assigned.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.search.SearchFragment.noticeListener")
  public static void injectNoticeListener(SearchFragment instance,
      ApiNoticeListener noticeListener) {
    instance.noticeListener = noticeListener;
  }
}
