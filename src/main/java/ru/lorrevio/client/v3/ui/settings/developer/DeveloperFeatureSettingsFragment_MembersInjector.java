/*
 * Fills a DeveloperFeatureSettingsFragment's injected fields from a set of providers.
 * injectMembers takes one value from each provider and passes it to a static setter. The first six
 * setters come from MvpFragment_MembersInjector, the presenter setter from
 * MvpSimpleFragment_MembersInjector, and the scopes setter is defined here. The provider fields
 * are public and non-final, and the class declares no constructor, so every one must be assigned
 * before injectMembers runs. Otherwise the first unset provider's get() throws a
 * NullPointerException.
 */
package ru.lorrevio.client.v3.ui.settings.developer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.navigation.ActiveScreenProvider;
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.common.MvpSimpleFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.settings.developer.presenter.IDeveloperFeatureSettingsViewPresenter;

@QualifierMetadata
@DaggerGenerated
public final class DeveloperFeatureSettingsFragment_MembersInjector implements MembersInjector<DeveloperFeatureSettingsFragment> {
  /**
   * Supplies the fragment-level injector. Like every provider field here, it stays null until
   * something outside assigns it.
   */
  public Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<IDeveloperFeatureSettingsViewPresenter> viewPresenterProvider;

  public Provider<Scopes> scopesProvider;

  /**
   * Base-class values are set before this fragment's own field. Each provider's get() is called
   * exactly once per injection; whether the same object is shared across fragments depends on the
   * provider.
   */
  @Override
  public void injectMembers(DeveloperFeatureSettingsFragment instance) {
    MvpFragment_MembersInjector.injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    // The presenter goes through the MvpSimpleFragment setter, while the other base values use the
    // MvpFragment setters.
    MvpSimpleFragment_MembersInjector.injectPresenter(instance, viewPresenterProvider.get());
    injectScopes(instance, scopesProvider.get());
  }

  /**
   * Writes the scopes field directly from another class, so that field cannot be private. There is
   * no null check, so a null value is simply stored. The annotation records the target field's
   * full name.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.settings.developer.DeveloperFeatureSettingsFragment.scopes")
  public static void injectScopes(DeveloperFeatureSettingsFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }
}
