/*
 * Fills the injectable fields of an AccountFragment that already exists, rather than creating one.
 * injectMembers first sets the six fields shared with other MvpFragment screens through
 * MvpFragment_MembersInjector's static helpers. It then sets seven fields declared on
 * AccountFragment itself through the static inject methods below. Each static method writes one
 * field directly, so any of them can also be called alone to set or replace a single dependency.
 */
package ru.lorrevio.client.v3.ui.account;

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
import ru.lorrevio.client.v3.domain.controller.notice.action.NoticeActionExecutorFactory;
import ru.lorrevio.client.v3.domain.controller.notice.inline.InlineNoticeProvider;
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;
import ru.lorrevio.client.v3.domain.presenter.PhotoUploadAbTestPresenter;
import ru.lorrevio.client.v3.domain.presenter.RateTriggerPresenter;
import ru.lorrevio.client.v3.ui.common.MvpFragment_MembersInjector;
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor;

@QualifierMetadata
@DaggerGenerated
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  /**
   * These provider fields are public and non-final, and no constructor assigns them, so every one
   * must be set from outside before injectMembers runs. An unset provider makes injectMembers
   * throw a NullPointerException partway through, leaving the fragment only partly injected.
   */
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<InlineNoticeProvider> inlineNoticeProvider;

  public Provider<NoticeActionExecutorFactory> noticeActionExecutorFactoryProvider;

  public Provider<ActiveScreenProvider> activeScreenProvider;

  public Provider<RateTriggerPresenter> rateTriggerPresenterProvider;

  public Provider<NoticeInteractor> noticeInteractorProvider;

  public Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  public Provider<Scopes> scopesProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<AntiGayInteractor> antiGayInteractorProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  public Provider<PhotoUploadAbTestPresenter> photoUploadPresenterProvider;

  /**
   * Each provider is read exactly once per call, so calling injectMembers twice on the same
   * fragment overwrites all thirteen fields with freshly resolved values.
   */
  @Override
  public void injectMembers(AccountFragment instance) {
    // Inherited fields go first, then the fragment's own. A failure in any of the first six calls
    // therefore leaves every AccountFragment-specific field unset.
    MvpFragment_MembersInjector.injectFragmentInjector(instance, androidInjectorProvider.get());
    MvpFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    MvpFragment_MembersInjector.injectInlineNoticeProvider(instance, inlineNoticeProvider.get());
    MvpFragment_MembersInjector.injectNoticeActionExecutorFactory(instance, noticeActionExecutorFactoryProvider.get());
    MvpFragment_MembersInjector.injectActiveScreenProvider(instance, activeScreenProvider.get());
    MvpFragment_MembersInjector.injectRateTriggerPresenter(instance, rateTriggerPresenterProvider.get());
    injectNoticeInteractor(instance, noticeInteractorProvider.get());
    injectBiometricSettingsInteractor(instance, biometricSettingsInteractorProvider.get());
    injectScopes(instance, scopesProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAntiGayInteractor(instance, antiGayInteractorProvider.get());
    injectAccountGateway(instance, accountGatewayProvider.get());
    injectPhotoUploadPresenter(instance, photoUploadPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. The annotation
   * records the fully qualified name of the field being written.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.noticeInteractor")
  public static void injectNoticeInteractor(AccountFragment instance,
      NoticeInteractor noticeInteractor) {
    instance.noticeInteractor = noticeInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.biometricSettingsInteractor")
  public static void injectBiometricSettingsInteractor(AccountFragment instance,
      BiometricSettingsInteractor biometricSettingsInteractor) {
    instance.biometricSettingsInteractor = biometricSettingsInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.scopes")
  public static void injectScopes(AccountFragment instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.navigator")
  public static void injectNavigator(AccountFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * This setter is as plain as the others: it does no checks, and a null argument is stored as
   * null.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.antiGayInteractor")
  public static void injectAntiGayInteractor(AccountFragment instance,
      AntiGayInteractor antiGayInteractor) {
    instance.antiGayInteractor = antiGayInteractor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.accountGateway")
  public static void injectAccountGateway(AccountFragment instance,
      IAccountGateway accountGateway) {
    instance.accountGateway = accountGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v3.ui.account.AccountFragment.photoUploadPresenter")
  public static void injectPhotoUploadPresenter(AccountFragment instance,
      PhotoUploadAbTestPresenter photoUploadPresenter) {
    instance.photoUploadPresenter = photoUploadPresenter;
  }
}
