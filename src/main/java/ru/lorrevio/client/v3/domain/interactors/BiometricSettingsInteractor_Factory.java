/*
 * Builds BiometricSettingsInteractor from the AndroidX BiometricManager plus an app-settings
 * gateway and an account gateway. The three providers are stored at construction; on each get they
 * are resolved in manager, settings, account order and passed to newInstance. The Singleton
 * metadata is only recorded here; each get still builds a new interactor.
 */
package ru.lorrevio.client.v3.domain.interactors;

import androidx.biometric.BiometricManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BiometricSettingsInteractor_Factory implements Factory<BiometricSettingsInteractor> {
  public final Provider<BiometricManager> managerProvider;

  /**
   * The two gateway providers have distinct interface types, so swapping them at a call site fails
   * to compile.
   */
  public final Provider<IAppSettingsGateway> settingsGatewayProvider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public BiometricSettingsInteractor_Factory(Provider<BiometricManager> managerProvider,
      Provider<IAppSettingsGateway> settingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    this.managerProvider = managerProvider;
    this.settingsGatewayProvider = settingsGatewayProvider;
    this.accountGatewayProvider = accountGatewayProvider;
  }

  @Override
  public BiometricSettingsInteractor get() {
    return newInstance(managerProvider.get(), settingsGatewayProvider.get(), accountGatewayProvider.get());
  }

  public static BiometricSettingsInteractor_Factory create(
      Provider<BiometricManager> managerProvider,
      Provider<IAppSettingsGateway> settingsGatewayProvider,
      Provider<IAccountGateway> accountGatewayProvider) {
    return new BiometricSettingsInteractor_Factory(managerProvider, settingsGatewayProvider, accountGatewayProvider);
  }

  /**
   * Same argument order as the constructor: manager, settingsGateway, accountGateway.
   */
  public static BiometricSettingsInteractor newInstance(BiometricManager manager,
      IAppSettingsGateway settingsGateway, IAccountGateway accountGateway) {
    return new BiometricSettingsInteractor(manager, settingsGateway, accountGateway);
  }
}
