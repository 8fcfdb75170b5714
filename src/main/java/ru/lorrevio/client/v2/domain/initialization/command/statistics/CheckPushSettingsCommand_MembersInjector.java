/*
 * Dagger-generated injector for CheckPushSettingsCommand that sets its single interactor field.
 * injectMembers wraps the stored Provider in DoubleCheck.lazy and passes it to a static setter
 * that assigns the field directly, so the interactor is obtained only when the command first calls
 * get.
 */
package ru.lorrevio.client.v2.domain.initialization.command.statistics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v3.domain.interactors.CheckPushSettingsInteractor;

@QualifierMetadata
@DaggerGenerated
public final class CheckPushSettingsCommand_MembersInjector implements MembersInjector<CheckPushSettingsCommand> {
  public Provider<CheckPushSettingsInteractor> checkPushSettingsInteractorProvider;

  @Override
  public void injectMembers(CheckPushSettingsCommand instance) {
    // The Lazy wrapper caches its first value, so later get calls on this command return that same
    // interactor.
    injectCheckPushSettingsInteractor(instance, DoubleCheck.lazy(checkPushSettingsInteractorProvider));
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.statistics.CheckPushSettingsCommand.checkPushSettingsInteractor")
  public static void injectCheckPushSettingsInteractor(CheckPushSettingsCommand instance,
      Lazy<CheckPushSettingsInteractor> checkPushSettingsInteractor) {
    instance.checkPushSettingsInteractor = checkPushSettingsInteractor;
  }
}
