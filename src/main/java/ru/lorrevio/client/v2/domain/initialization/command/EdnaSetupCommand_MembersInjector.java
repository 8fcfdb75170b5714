/*
 * Sets EdnaSetupCommand's ednaRepository and scopes fields. The repository goes in as a
 * DoubleCheck.lazy wrapper resolved on its first get(), while scopes is taken from
 * scopesProvider.get() at injection time and stored as a plain value.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.edna.EdnaRepository;
import ru.lorrevio.client.core_module.utils.Scopes;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EdnaSetupCommand_MembersInjector implements MembersInjector<EdnaSetupCommand> {
  public Provider<EdnaRepository> ednaRepositoryProvider;

  public Provider<Scopes> scopesProvider;

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.EdnaSetupCommand.ednaRepository")
  public static void injectEdnaRepository(EdnaSetupCommand instance,
      Lazy<EdnaRepository> ednaRepository) {
    instance.ednaRepository = ednaRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.EdnaSetupCommand.scopes")
  public static void injectScopes(EdnaSetupCommand instance, Scopes scopes) {
    instance.scopes = scopes;
  }

  @Override
  public void injectMembers(EdnaSetupCommand instance) {
    injectEdnaRepository(instance, DoubleCheck.lazy(ednaRepositoryProvider));
    // Because get() is called here directly, scopesProvider must be set and able to produce Scopes
    // when injectMembers runs. ednaRepositoryProvider, by contrast, is not asked for a value until
    // the repository's first get().
    injectScopes(instance, scopesProvider.get());
  }
}
