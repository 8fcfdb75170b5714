/*
 * Fills three Lazy fields of an OkTokenRegistrationCommand: its calls access token repository,
 * session settings gateway and system settings controller. injectMembers wraps each stored
 * provider with DoubleCheck.lazy, so none of the three objects is created until the command calls
 * get() on its field, and then only once per field. The three static methods each set a single
 * field from a Lazy given by the caller, which lets one field be replaced without the provider
 * fields being set.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.call.CallsAccessTokenRepository;
import ru.lorrevio.client.v2.controlles.settings.SystemSettingsController;
import ru.lorrevio.client.v2.domain.gateway.ISessionSettingsGateway;

@QualifierMetadata
@DaggerGenerated
public final class OkTokenRegistrationCommand_MembersInjector
    implements MembersInjector<OkTokenRegistrationCommand> {
  public Provider<CallsAccessTokenRepository> callsAccessTokenRepositoryProvider;

  public Provider<ISessionSettingsGateway> sessionSettingsGatewayProvider;

  public Provider<SystemSettingsController> systemSettingsControllerProvider;

  @Override
  public void injectMembers(OkTokenRegistrationCommand instance) {
    // The three assignments do not depend on one another, so their order does not matter. A new
    // dependency needs its own provider field, a line here and a matching static setter.
    instance.callsAccessTokenRepository = DoubleCheck.lazy(callsAccessTokenRepositoryProvider);
    instance.sessionSettingsGateway = DoubleCheck.lazy(sessionSettingsGatewayProvider);
    instance.systemSettingsController = DoubleCheck.lazy(systemSettingsControllerProvider);
  }

  /**
   * The string names the target field by class and field name, so it has to be updated along with
   * the field if the field is renamed.
   */
  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.OkTokenRegistrationCommand.callsAccessTokenRepository")
  public static void injectCallsAccessTokenRepository(
      OkTokenRegistrationCommand instance,
      Lazy<CallsAccessTokenRepository> callsAccessTokenRepository) {
    instance.callsAccessTokenRepository = callsAccessTokenRepository;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.OkTokenRegistrationCommand.sessionSettingsGateway")
  public static void injectSessionSettingsGateway(
      OkTokenRegistrationCommand instance, Lazy<ISessionSettingsGateway> sessionSettingsGateway) {
    instance.sessionSettingsGateway = sessionSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.OkTokenRegistrationCommand.systemSettingsController")
  public static void injectSystemSettingsController(
      OkTokenRegistrationCommand instance,
      Lazy<SystemSettingsController> systemSettingsController) {
    instance.systemSettingsController = systemSettingsController;
  }
}
