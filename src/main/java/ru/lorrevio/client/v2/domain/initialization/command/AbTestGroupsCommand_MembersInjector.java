/*
 * Assigns AbTestGroupsCommand's abTestsController field. injectMembers wraps
 * abTestsControllerProvider in DoubleCheck.lazy, so no controller is obtained during injection.
 * The first get() on the field asks the provider, and later calls return that same instance. The
 * static injectAbTestsController sets the field directly and can be used alone with any Lazy.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbTestGroupsCommand_MembersInjector implements MembersInjector<AbTestGroupsCommand> {
  public Provider<SystemSettingsController> abTestsControllerProvider;

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.AbTestGroupsCommand.abTestsController")
  public static void injectAbTestsController(AbTestGroupsCommand instance,
      Lazy<SystemSettingsController> abTestsController) {
    instance.abTestsController = abTestsController;
  }

  @Override
  public void injectMembers(AbTestGroupsCommand instance) {
    injectAbTestsController(instance, DoubleCheck.lazy(abTestsControllerProvider));
  }
}
