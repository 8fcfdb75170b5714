/*
 * Sets the four fields of GenerateDeviceIdCommand: settings gateway, device info provider,
 * performance tracer and scopes. injectMembers wraps every provider in DoubleCheck.lazy and hands
 * it to a static setter that assigns one field, so injection resolves nothing.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;
import ru.lorrevio.client.v2.network.api.feature.DeviceInfoProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenerateDeviceIdCommand_MembersInjector implements MembersInjector<GenerateDeviceIdCommand> {
  // These providers must be set before injectMembers runs. Each is asked for a value on its
  // field's first get(), and the result is reused after that.
  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<DeviceInfoProvider> deviceInfoProviderProvider;

  public Provider<IPerformanceTracer> performanceTracerProvider;

  public Provider<Scopes> scopesProvider;

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.GenerateDeviceIdCommand.appSettingsGateway")
  public static void injectAppSettingsGateway(GenerateDeviceIdCommand instance,
      Lazy<IAppSettingsGateway> appSettingsGateway) {
    instance.appSettingsGateway = appSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.GenerateDeviceIdCommand.deviceInfoProvider")
  public static void injectDeviceInfoProvider(GenerateDeviceIdCommand instance,
      Lazy<DeviceInfoProvider> deviceInfoProvider) {
    instance.deviceInfoProvider = deviceInfoProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.GenerateDeviceIdCommand.performanceTracer")
  public static void injectPerformanceTracer(GenerateDeviceIdCommand instance,
      Lazy<IPerformanceTracer> performanceTracer) {
    instance.performanceTracer = performanceTracer;
  }

  // Scopes arrives as a Lazy here, as in the FetchVipDailyMaxContactsCommand injector and unlike
  // the EdnaSetupCommand one, which fetches it at injection time.
  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.GenerateDeviceIdCommand.scopes")
  public static void injectScopes(GenerateDeviceIdCommand instance, Lazy<Scopes> scopes) {
    instance.scopes = scopes;
  }

  // The order of the four setter calls does not change behavior, because each only stores a
  // wrapper. The objects are created later, in whatever order the command first calls get() on
  // them.
  @Override
  public void injectMembers(GenerateDeviceIdCommand instance) {
    injectAppSettingsGateway(instance, DoubleCheck.lazy(appSettingsGatewayProvider));
    injectDeviceInfoProvider(instance, DoubleCheck.lazy(deviceInfoProviderProvider));
    injectPerformanceTracer(instance, DoubleCheck.lazy(performanceTracerProvider));
    injectScopes(instance, DoubleCheck.lazy(scopesProvider));
  }
}
