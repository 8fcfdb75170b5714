/*
 * Sets the abTestsController field of a NonAuthorizedAbTestGroupsCommand. The field is typed
 * SystemSettingsController and is filled from systemSettingsControllerProvider, so whatever the
 * command reads through abTestsController comes from a SystemSettingsController instance.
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
public final class NonAuthorizedAbTestGroupsCommand_MembersInjector
    implements MembersInjector<NonAuthorizedAbTestGroupsCommand> {
  public Provider<SystemSettingsController> systemSettingsControllerProvider;

  @Override
  public void injectMembers(NonAuthorizedAbTestGroupsCommand instance) {
    // The field and provider names differ here and are linked only by the shared
    // SystemSettingsController type. Renaming the field therefore needs matching updates in this
    // method, the static setter and its signature string.
    instance.abTestsController = DoubleCheck.lazy(systemSettingsControllerProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.NonAuthorizedAbTestGroupsCommand.abTestsController")
  public static void injectAbTestsController(
      NonAuthorizedAbTestGroupsCommand instance,
      Lazy<SystemSettingsController> abTestsController) {
    instance.abTestsController = abTestsController;
  }
}
