/*
 * Fills the three dependency fields of a LoadChatSettingsCommand: scopes, graphQl and
 * sessionSettingsGateway. injectMembers reads all three public provider fields, so they must be
 * assigned before it runs. The static inject methods each set one field from a Lazy the caller
 * already holds, without touching the providers.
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
public final class LoadChatSettingsCommand_MembersInjector
    implements MembersInjector<LoadChatSettingsCommand> {
  public Provider<Scopes> scopesProvider;

  public Provider<GraphQl> graphQlProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  @Override
  public void injectMembers(LoadChatSettingsCommand instance) {
    // Each field gets its own Lazy wrapper, so the three dependencies are resolved independently.
    // Calling graphQl.get(), for example, fetches only the GraphQl instance and caches it for
    // later calls on this command.
    instance.scopes = DoubleCheck.lazy(scopesProvider);
    instance.graphQl = DoubleCheck.lazy(graphQlProvider);
    instance.sessionSettingsGateway = DoubleCheck.lazy(sessionSettingsGatewayProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.LoadChatSettingsCommand.scopes")
  public static void injectScopes(LoadChatSettingsCommand instance, Lazy<Scopes> scopes) {
    instance.scopes = scopes;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.LoadChatSettingsCommand.graphQl")
  public static void injectGraphQl(LoadChatSettingsCommand instance, Lazy<GraphQl> graphQl) {
    instance.graphQl = graphQl;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.LoadChatSettingsCommand.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(
      LoadChatSettingsCommand instance, Lazy<ISessionSettingsGateway> sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }
}
