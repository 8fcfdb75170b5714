/*
 * Fills a DeveloperSettingsUniversalFragment's injected fields. injectMembers calls get() once on
 * each of seven providers, routes six values to the shared MvpFragment setters, and passes the
 * settings gateway to injectAppSettingsGateway. All provider fields are public and mutable, and no
 * constructor assigns them, so the caller must set every one before injecting.
 */
package ru.lorrevio.client.v3.ui.settings.developer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DeveloperSettingsUniversalFragment_MembersInjector implements MembersInjector<DeveloperSettingsUniversalFragment> {
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  /**
   * The only provider for a field declared on this fragment rather than on its base class.
   */
  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  /**
   * Base fields are set first, then the gateway. An exception from any get() stops injection and
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(DeveloperSettingsUniversalFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectAppSettingsGateway(instance, appSettingsGatewayProvider.get());
  }

  /**
   * Writes the field directly with no null check. The annotation records which fragment field this
   * setter targets.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.developer.DeveloperSettingsUniversalFragment.appSettingsGateway")
  public static void injectAppSettingsGateway(DeveloperSettingsUniversalFragment instance,
      IAppSettingsGateway appSettingsGateway) {
    instance.appSettingsGateway = appSettingsGateway;
  }
}
