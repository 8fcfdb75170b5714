/*
 * Injects a PhotoviewerFragment with eleven values taken from public provider fields, which must
 * all be assigned before injectMembers runs. The work passes through three helper sets in a fixed
 * order. First the six fields handled by MvpFragment_MembersInjector, then the presenter through
 * MvpSimpleFragment_MembersInjector, then the account gateway, scopes, ads UI factory and
 * navigator through the static helpers declared in this class.
 */
package ru.lorrevio.client.v3.ui.photoviewer;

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
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.social.advertising.AdsNativeUiFactory;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.IPhotoviewerViewPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PhotoviewerFragment_MembersInjector implements MembersInjector<PhotoviewerFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * Its value does not go to a helper in this class; injectMembers passes it to
   * MvpSimpleFragment_MembersInjector.injectPresenter.
   */
  public Provider<IPhotoviewerViewPresenter> photoviewerViewPresenterProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<AdsNativeUiFactory> adsNativeUiFactoryProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(PhotoviewerFragment instance) {
    // The get() calls run in line order. A provider that does work when asked therefore runs after
    // every earlier field on the fragment has been assigned.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter sits between the MvpFragment fields and this class's own four, so it is
    // assigned before the account gateway, scopes, ads factory and navigator.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, photoviewerViewPresenterProvider.get());
    injectAccountGateway(instance, accountGatewayProvider.get());
    injectScopes(instance, scopesProvider.get());
    injectAdsNativeUiFactory(instance, adsNativeUiFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Each helper here writes one field named by its annotation. Each is public and static, so other
   * code can set a single field without running the full injectMembers sequence.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerFragment.accountGateway")
  public static void injectAccountGateway(PhotoviewerFragment instance,
      IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerFragment.scopes")
  public static void injectScopes(PhotoviewerFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerFragment.adsNativeUiFactory")
  public static void injectAdsNativeUiFactory(PhotoviewerFragment instance,
      AdsNativeUiFactory adsNativeUiFactory) {
    instance.adsNativeUiFactory = adsNativeUiFactory;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.photoviewer.PhotoviewerFragment.navigator")
  public static void injectNavigator(PhotoviewerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
