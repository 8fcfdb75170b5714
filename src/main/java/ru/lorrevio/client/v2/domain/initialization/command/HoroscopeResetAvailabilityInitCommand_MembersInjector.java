/*
 * Sets HoroscopeResetAvailabilityInitCommand's mSessionSettingsGateway field with a
 * DoubleCheck.lazy wrapper over sessionSettingsGatewayProvider. The gateway is obtained on the
 * field's first get(), not during injection.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HoroscopeResetAvailabilityInitCommand_MembersInjector implements MembersInjector<HoroscopeResetAvailabilityInitCommand> {
  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.HoroscopeResetAvailabilityInitCommand.mSessionSettingsGateway")
  public static void injectMSessionSettingsGateway(HoroscopeResetAvailabilityInitCommand instance,
      Lazy<ISessionSettingsGateway> mSessionSettingsGateway) {
    instance.mSessionSettingsGateway = mSessionSettingsGateway;
  }

  // onExecute calls get() on this field, so the gateway is first resolved when the command runs.
  // That instance is reused for any later get() on the same command.
  @Override
  public void injectMembers(HoroscopeResetAvailabilityInitCommand instance) {
    injectMSessionSettingsGateway(instance, DoubleCheck.lazy(sessionSettingsGatewayProvider));
  }
}
