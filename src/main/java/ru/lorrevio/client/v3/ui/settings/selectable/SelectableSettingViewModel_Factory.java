/*
 * Builds SelectableSettingViewModel instances from eight providers covering biometric settings,
 * account and session-settings gateways, the account repository, Scopes, two settings controllers
 * and Android Resources. create and the constructor store the providers; get reads one value from
 * each and passes them to newInstance, which calls the view model's constructor. Nothing is
 * cached, so each get returns a new view model, and dependencies are shared between view models
 * only where the providers return the same objects.
 */
package ru.lorrevio.client.v3.ui.settings.selectable;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v3.domain.controller.SettingsController;
import ru.lorrevio.client.v3.domain.controller.SettingsQlController;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SelectableSettingViewModel_Factory implements Factory<SelectableSettingViewModel> {
  /**
   * All eight fields are final and set only by the constructor, so a factory's dependency sources
   * never change after it is built.
   */
  public final Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsQlController> settingsQlControllerProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Parameter order matches the view model constructor; create forwards its arguments here in that
   * same order.
   */
  public SelectableSettingViewModel_Factory(
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Scopes> scopesProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsQlController> settingsQlControllerProvider,
      Provider<Resources> resourcesProvider) {
    this.biometricSettingsInteractorProvider = biometricSettingsInteractorProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.scopesProvider = scopesProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsQlControllerProvider = settingsQlControllerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The eight get() calls run left to right, one per provider, on every call; a provider that
   * throws stops construction before the view model exists.
   */
  @Override
  public SelectableSettingViewModel get() {
    return newInstance(biometricSettingsInteractorProvider.get(), accountGatewayProvider.get(), sessionSettingsGatewayProvider.get(), accountRepositoryProvider.get(), scopesProvider.get(), settingsControllerProvider.get(), settingsQlControllerProvider.get(), resourcesProvider.get());
  }

  /**
   * Static entry point that builds the factory from providers alone, with the same parameter order
   * as the constructor.
   */
  public static SelectableSettingViewModel_Factory create(
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Scopes> scopesProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsQlController> settingsQlControllerProvider,
      Provider<Resources> resourcesProvider) {
    return new SelectableSettingViewModel_Factory(biometricSettingsInteractorProvider, accountGatewayProvider, sessionSettingsGatewayProvider, accountRepositoryProvider, scopesProvider, settingsControllerProvider, settingsQlControllerProvider, resourcesProvider);
  }

  /**
   * Arguments are passed by position; none of the eight types repeat, so a mismatched order fails
   * to compile, but any reordering of the view model constructor must be mirrored here, in get, in
   * create and in the constructor.
   */
  public static SelectableSettingViewModel newInstance(
      BiometricSettingsInteractor biometricSettingsInteractor, AccountGateway accountGateway,
      ISessionSettingsGateway sessionSettingsGateway, AccountRepository accountRepository,
      Scopes scopes, SettingsController settingsController,
      SettingsQlController settingsQlController, Resources resources) {
    return new SelectableSettingViewModel(biometricSettingsInteractor, accountGateway, sessionSettingsGateway, accountRepository, scopes, settingsController, settingsQlController, resources);
  }
}
