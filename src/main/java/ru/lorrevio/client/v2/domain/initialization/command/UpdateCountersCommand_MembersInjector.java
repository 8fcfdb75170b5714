/*
 * Fills the five dependency fields of an UpdateCountersCommand: scopes, the account gateway, the
 * app settings gateway, the account event repository and the counters interactor. injectMembers
 * wraps every stored provider in its own DoubleCheck Lazy, so nothing is created at injection
 * time. Each dependency is built on the command's first get() for it and then cached. Each static
 * method assigns a single field from a Lazy the caller passes in and does not read the provider
 * fields.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.event.AccountEventRepository;
import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v3.domain.interactors.AppCountersInteractor;

@QualifierMetadata
@DaggerGenerated
public final class UpdateCountersCommand_MembersInjector
    implements MembersInjector<UpdateCountersCommand> {
  public Provider<Scopes> scopesProvider;

  public Provider<IAccountGateway> accountSettingsGatewayProvider;

  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<AccountEventRepository> accountEventsRepositoryProvider;

  public Provider<AppCountersInteractor> countersInteractorProvider;

  @Override
  public void injectMembers(UpdateCountersCommand instance) {
    // Here scopes is a Lazy, unlike in RegistrationSyncCommand_MembersInjector, which resolves
    // Scopes at injection. Code in UpdateCountersCommand must therefore call scopes.get() before
    // using it.
    instance.scopes = DoubleCheck.lazy(scopesProvider);
    // The field is named accountSettingsGateway but holds an IAccountGateway, filled from
    // accountSettingsGatewayProvider. The annotation on injectAccountSettingsGateway repeats that
    // field name, so both must change together if the field is renamed.
    instance.accountSettingsGateway = DoubleCheck.lazy(accountSettingsGatewayProvider);
    instance.appSettingsGateway = DoubleCheck.lazy(appSettingsGatewayProvider);
    instance.accountEventsRepository = DoubleCheck.lazy(accountEventsRepositoryProvider);
    instance.countersInteractor = DoubleCheck.lazy(countersInteractorProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand.scopes")
  public static void injectScopes(UpdateCountersCommand instance, Lazy<Scopes> scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand.accountSettingsGateway")
  public static void injectAccountSettingsGateway(
      UpdateCountersCommand instance, Lazy<IAccountGateway> accountSettingsGateway) {
    instance.accountSettingsGateway = accountSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand.appSettingsGateway")
  public static void injectAppSettingsGateway(
      UpdateCountersCommand instance, Lazy<IAppSettingsGateway> appSettingsGateway) {
    instance.appSettingsGateway = appSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand.accountEventsRepository")
  public static void injectAccountEventsRepository(
      UpdateCountersCommand instance, Lazy<AccountEventRepository> accountEventsRepository) {
    instance.accountEventsRepository = accountEventsRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.UpdateCountersCommand.countersInteractor")
  public static void injectCountersInteractor(
      UpdateCountersCommand instance, Lazy<AppCountersInteractor> countersInteractor) {
    instance.countersInteractor = countersInteractor;
  }
}
