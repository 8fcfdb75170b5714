/*
 * Fills the two Lazy fields of a SessionSettingsResetCommand: its session settings gateway and its
 * biometric settings interactor. injectMembers wraps each stored provider with DoubleCheck.lazy,
 * which defers creation until the command first calls get() and caches the result after that. The
 * two static methods each assign one field from a Lazy the caller supplies and leave the other
 * field untouched.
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
import ru.lorrevio.client.v3.domain.interactors.BiometricSettingsInteractor;

@QualifierMetadata
@DaggerGenerated
public final class SessionSettingsResetCommand_MembersInjector
    implements MembersInjector<SessionSettingsResetCommand> {
  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<BiometricSettingsInteractor> biometricSettingsInteractorProvider;

  @Override
  public void injectMembers(SessionSettingsResetCommand instance) {
    // The gateway and the interactor get separate wrappers, so they are resolved independently and
    // calling get() on one does not resolve the other.
    instance.sessionSettingsGateway = DoubleCheck.lazy(sessionSettingsGatewayProvider);
    instance.biometricSettingsInteractor = DoubleCheck.lazy(biometricSettingsInteractorProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.SessionSettingsResetCommand.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(
      SessionSettingsResetCommand instance,
      Lazy<ISessionSettingsGateway> sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.SessionSettingsResetCommand.biometricSettingsInteractor")
  public static void injectBiometricSettingsInteractor(
      SessionSettingsResetCommand instance,
      Lazy<BiometricSettingsInteractor> biometricSettingsInteractor) {
    instance.biometricSettingsInteractor = biometricSettingsInteractor;
  }
}
