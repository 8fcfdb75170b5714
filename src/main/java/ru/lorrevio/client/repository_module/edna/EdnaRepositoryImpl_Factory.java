/*
 * Supplies EdnaRepositoryImpl objects to Dagger. Seven providers, covering an Android Context, the
 * Api6 client, account and session settings gateways, the system settings controller, Scopes and
 * an EdnaIntentCreator, are fixed at construction. get() draws one value from each and passes them
 * through newInstance to the repository constructor.
 */
package ru.lorrevio.client.repository_module.edna;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * Singleton appears only as scope metadata; this class stores no built repository, so calling
 * get() twice on it returns two objects.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EdnaRepositoryImpl_Factory implements Factory<EdnaRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<Api6> api6Provider;

  public final Provider<IAccountGateway> accountGatewayProvider;

  public final Provider<SystemSettingsController> systemSettingsControllerProvider;

  public final Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public final Provider<Scopes> scopesProvider;

  public final Provider<EdnaIntentCreator> ednaIntentCreatorProvider;

  public EdnaRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Api6> api6Provider,
      Provider<IAccountGateway> accountGatewayProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Scopes> scopesProvider, Provider<EdnaIntentCreator> ednaIntentCreatorProvider) {
    this.contextProvider = contextProvider;
    this.api6Provider = api6Provider;
    this.accountGatewayProvider = accountGatewayProvider;
    this.systemSettingsControllerProvider = systemSettingsControllerProvider;
    this.sessionSettingsGatewayProvider = sessionSettingsGatewayProvider;
    this.scopesProvider = scopesProvider;
    this.ednaIntentCreatorProvider = ednaIntentCreatorProvider;
  }

  @Override
  public EdnaRepositoryImpl get() {
    // Providers are called in parameter order, Context first and the intent creator last; a throw
    // from any of them ends the build before later providers run, and a null provider field fails
    // here with a NullPointerException.
    return newInstance(contextProvider.get(), api6Provider.get(), accountGatewayProvider.get(), systemSettingsControllerProvider.get(), sessionSettingsGatewayProvider.get(), scopesProvider.get(), ednaIntentCreatorProvider.get());
  }

  /**
   * Only forwards the seven providers to the constructor, with no checks.
   */
  public static EdnaRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Api6> api6Provider, Provider<IAccountGateway> accountGatewayProvider,
      Provider<SystemSettingsController> systemSettingsControllerProvider,
      Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider,
      Provider<Scopes> scopesProvider, Provider<EdnaIntentCreator> ednaIntentCreatorProvider) {
    return new EdnaRepositoryImpl_Factory(contextProvider, api6Provider, accountGatewayProvider, systemSettingsControllerProvider, sessionSettingsGatewayProvider, scopesProvider, ednaIntentCreatorProvider);
  }

  /**
   * Arguments go to the constructor in the same positions, so this call must follow any change to
   * the constructor's parameter list.
   */
  public static EdnaRepositoryImpl newInstance(Context context, Api6 api6,
      IAccountGateway accountGateway, SystemSettingsController systemSettingsController,
      ISessionSettingsGateway sessionSettingsGateway, Scopes scopes,
      EdnaIntentCreator ednaIntentCreator) {
    return new EdnaRepositoryImpl(context, api6, accountGateway, systemSettingsController, sessionSettingsGateway, scopes, ednaIntentCreator);
  }
}
