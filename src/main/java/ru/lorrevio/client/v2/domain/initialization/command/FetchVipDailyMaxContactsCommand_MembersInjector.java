/*
 * Sets FetchVipDailyMaxContactsCommand's scopes, graphQl and sessionSettingsGateway fields. Unlike
 * the EdnaSetupCommand injector, scopes here is a Lazy as well. All three are wrapped with
 * DoubleCheck.lazy, so none is created during injection.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.network_module.GraphQl;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchVipDailyMaxContactsCommand_MembersInjector implements MembersInjector<FetchVipDailyMaxContactsCommand> {
  public Provider<Scopes> scopesProvider;

  public Provider<GraphQl> graphQlProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  // The field holds a Lazy, so the command reaches Scopes through get(). The first call asks
  // scopesProvider, and later calls return the same instance.
  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.FetchVipDailyMaxContactsCommand.scopes")
  public static void injectScopes(FetchVipDailyMaxContactsCommand instance, Lazy<Scopes> scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.FetchVipDailyMaxContactsCommand.graphQl")
  public static void injectGraphQl(FetchVipDailyMaxContactsCommand instance,
      Lazy<GraphQl> graphQl) {
    instance.graphQl = graphQl;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.FetchVipDailyMaxContactsCommand.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(FetchVipDailyMaxContactsCommand instance,
      Lazy<ISessionSettingsGateway> sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }

  // Each call wraps the providers anew, so two injected commands each get their own cached values.
  // Within one command, repeated get() calls on a field return one instance.
  @Override
  public void injectMembers(FetchVipDailyMaxContactsCommand instance) {
    injectScopes(instance, DoubleCheck.lazy(scopesProvider));
    injectGraphQl(instance, DoubleCheck.lazy(graphQlProvider));
    injectSessionSettingsGateway(instance, DoubleCheck.lazy(sessionSettingsGatewayProvider));
  }
}
