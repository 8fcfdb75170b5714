/*
 * Sets the mSystemSettingsController field of a LoadSystemSettingsInitCommand, the Lazy that its
 * onExecute reads through get() to start the settings fetch. injectMembers builds that Lazy from
 * the stored provider, while injectMSystemSettingsController assigns a caller-supplied Lazy
 * instead.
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
public final class LoadSystemSettingsInitCommand_MembersInjector
    implements MembersInjector<LoadSystemSettingsInitCommand> {
  public Provider<SystemSettingsController> systemSettingsControllerProvider;

  @Override
  public void injectMembers(LoadSystemSettingsInitCommand instance) {
    // The controller is created only when onExecute first calls get(), and that same instance is
    // returned on any later call.
    instance.mSystemSettingsController = DoubleCheck.lazy(systemSettingsControllerProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.LoadSystemSettingsInitCommand.mSystemSettingsController")
  public static void injectMSystemSettingsController(
      LoadSystemSettingsInitCommand instance,
      Lazy<SystemSettingsController> mSystemSettingsController) {
    instance.mSystemSettingsController = mSystemSettingsController;
  }
}
