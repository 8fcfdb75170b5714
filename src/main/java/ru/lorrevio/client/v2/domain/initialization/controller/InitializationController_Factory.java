/*
 * Dagger factory for InitializationController. create wraps a provider of the commands provider,
 * and newInstance calls the @Inject constructor directly.
 */
package ru.lorrevio.client.v2.domain.initialization.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.initialization.command.provider.ICommandsProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitializationController_Factory implements Factory<InitializationController> {
  public final Provider<ICommandsProvider> commandsProvider;

  public InitializationController_Factory(
      Provider<ICommandsProvider> commandsProvider) {
    this.commandsProvider = commandsProvider;
  }

  @Override
  public InitializationController get() {
    // The provider is asked on every call and a new controller is built each time, so this factory
    // shares no instance; its scope metadata is empty.
    return newInstance(commandsProvider.get());
  }

  public static InitializationController_Factory create(
      Provider<ICommandsProvider> commandsProvider) {
    return new InitializationController_Factory(commandsProvider);
  }

  public static InitializationController newInstance(
      ICommandsProvider commandsProvider) {
    return new InitializationController(commandsProvider);
  }
}
