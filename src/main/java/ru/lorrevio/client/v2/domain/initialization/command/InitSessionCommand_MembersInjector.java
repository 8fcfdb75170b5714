/*
 * Sets the systemController field of an InitSessionCommand. injectMembers wraps the stored
 * provider in a Lazy, so no controller is created until the command first calls get() on the
 * field. The static method instead assigns a Lazy that the caller supplies.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;

@QualifierMetadata
@DaggerGenerated
public final class InitSessionCommand_MembersInjector implements MembersInjector<InitSessionCommand> {
  public Provider<SystemSettingsController> systemControllerProvider;

  @Override
  public void injectMembers(InitSessionCommand instance) {
    // DoubleCheck.lazy caches the first value the provider returns, so repeated get() calls on the
    // field yield the same controller.
    instance.systemController = DoubleCheck.lazy(systemControllerProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.InitSessionCommand.systemController")
  public static void injectSystemController(
      InitSessionCommand instance, Lazy<SystemSettingsController> systemController) {
    instance.systemController = systemController;
  }
}
