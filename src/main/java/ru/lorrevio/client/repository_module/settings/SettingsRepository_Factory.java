/*
 * Builds SettingsRepository objects for Dagger from eleven dependency providers. The providers are
 * passed in once through create or the constructor and kept in final fields. Each call to get
 * pulls one value from every provider, in constructor-parameter order, and passes them to
 * newInstance, which simply calls the SettingsRepository constructor. newInstance can also be
 * called directly with ready objects, bypassing the providers. The class keeps no other state.
 */
package ru.lorrevio.client.repository_module.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountRepository;
import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.data.gateway.AccountGateway;
import ru.lorrevio.client.v2.data.gateway.AppSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v3.domain.controller.GdprController;
import ru.lorrevio.client.v3.domain.controller.SettingsController;
import ru.lorrevio.client.v3.domain.controller.SettingsQlController;
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;
import ru.lorrevio.client.v3.ui.verification.PhotoVerificationStateInteractor;

/**
 * The binding is recorded as singleton-scoped, but get itself does not cache. Every call builds a
 * new SettingsRepository, so any reuse has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  // Provider fields are final and assigned only in the constructor, so the dependency sources
  // cannot change after construction. Nothing here checks them for null, and a null one fails with
  // a NullPointerException at the first get.
  public final Provider<AppSettingsGateway> appSettingsGatewayProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<AccountGateway> accountGatewayProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<SettingsQlController> settingsQlControllerProvider;

  public final Provider<GdprController> gdprControllerProvider;

  public final Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  public final Provider<PhotoVerificationStateInteractor> photoVerificationStateInteractorProvider;

  public final Provider<EdnaRepository> ednaRepositoryProvider;

  public final Provider<GraphQl> graphQlProvider;

  public final Provider<Api6> apiProvider;

  // Parameters follow the same order as SettingsRepository's constructor. create, this
  // constructor, get and newInstance must stay in step for an added dependency to be wired
  // through.
  public SettingsRepository_Factory(Provider<AppSettingsGateway> appSettingsGatewayProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SettingsQlController> settingsQlControllerProvider,
      Provider<GdprController> gdprControllerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<PhotoVerificationStateInteractor> photoVerificationStateInteractorProvider,
      Provider<EdnaRepository> ednaRepositoryProvider, Provider<GraphQl> graphQlProvider,
      Provider<Api6> apiProvider) {
    this.appSettingsGatewayProvider = appSettingsGatewayProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsQlControllerProvider = settingsQlControllerProvider;
    this.gdprControllerProvider = gdprControllerProvider;
    this.biometricSettingsInteractorProvider = biometricSettingsInteractorProvider;
    this.photoVerificationStateInteractorProvider = photoVerificationStateInteractorProvider;
    this.ednaRepositoryProvider = ednaRepositoryProvider;
    this.graphQlProvider = graphQlProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SettingsRepository get() {
    // Each provider's get may construct its object on demand, so dependencies are resolved left to
    // right in argument order. An exception from any provider aborts the call before
    // SettingsRepository is built.
    return newInstance(appSettingsGatewayProvider.get(), settingsControllerProvider.get(), accountGatewayProvider.get(), accountRepositoryProvider.get(), settingsQlControllerProvider.get(), gdprControllerProvider.get(), biometricSettingsInteractorProvider.get(), photoVerificationStateInteractorProvider.get(), ednaRepositoryProvider.get(), graphQlProvider.get(), apiProvider.get());
  }

  // Static entry point that does the same as the constructor. It only stores the providers and
  // resolves none of them, so no dependency is created until get is called.
  public static SettingsRepository_Factory create(
      Provider<AppSettingsGateway> appSettingsGatewayProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<AccountGateway> accountGatewayProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SettingsQlController> settingsQlControllerProvider,
      Provider<GdprController> gdprControllerProvider,
      Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider,
      Provider<PhotoVerificationStateInteractor> photoVerificationStateInteractorProvider,
      Provider<EdnaRepository> ednaRepositoryProvider, Provider<GraphQl> graphQlProvider,
      Provider<Api6> apiProvider) {
    return new SettingsRepository_Factory(appSettingsGatewayProvider, settingsControllerProvider, accountGatewayProvider, accountRepositoryProvider, settingsQlControllerProvider, gdprControllerProvider, biometricSettingsInteractorProvider, photoVerificationStateInteractorProvider, ednaRepositoryProvider, graphQlProvider, apiProvider);
  }

  // Takes already-resolved objects, so other wiring can build a SettingsRepository without
  // providers. Arguments pass through unchanged and in the same order.
  public static SettingsRepository newInstance(AppSettingsGateway appSettingsGateway,
      SettingsController settingsController, AccountGateway accountGateway,
      AccountRepository accountRepository, SettingsQlController settingsQlController,
      GdprController gdprController, BiometricSettingsInteractor biometricSettingsInteractor,
      PhotoVerificationStateInteractor photoVerificationStateInteractor,
      EdnaRepository ednaRepository, GraphQl graphQl, Api6 api) {
    return new SettingsRepository(appSettingsGateway, settingsController, accountGateway, accountRepository, settingsQlController, gdprController, biometricSettingsInteractor, photoVerificationStateInteractor, ednaRepository, graphQl, api);
  }
}
