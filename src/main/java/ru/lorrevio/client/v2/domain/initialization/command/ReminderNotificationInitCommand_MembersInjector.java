/*
 * Sets the mSessionSettingsGateway field of a ReminderNotificationInitCommand, the Lazy whose
 * value onExecute passes to ReminderUtils.shouldShowReminder. injectMembers builds it from the
 * stored provider, while injectMSessionSettingsGateway takes a ready Lazy from the caller.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@QualifierMetadata
@DaggerGenerated
public final class ReminderNotificationInitCommand_MembersInjector
    implements MembersInjector<ReminderNotificationInitCommand> {
  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  @Override
  public void injectMembers(ReminderNotificationInitCommand instance) {
    // The gateway is not created here. It is fetched on the first get() in onExecute and reused if
    // get() is called again.
    instance.mSessionSettingsGateway = DoubleCheck.lazy(sessionSettingsGatewayProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ReminderNotificationInitCommand.mSessionSettingsGateway")
  public static void injectMSessionSettingsGateway(
      ReminderNotificationInitCommand instance,
      Lazy<ISessionSettingsGateway> mSessionSettingsGateway) {
    instance.mSessionSettingsGateway = mSessionSettingsGateway;
  }
}
