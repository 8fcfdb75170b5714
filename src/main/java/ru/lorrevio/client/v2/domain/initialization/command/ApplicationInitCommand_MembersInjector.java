/*
 * Fills the four lazily resolved dependencies of ApplicationInitCommand: settings gateway,
 * performance monitor, performance class provider and tracer. injectMembers wraps each provider in
 * DoubleCheck.lazy and hands it to a static setter that assigns one field, so injection itself
 * creates none of these objects.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.android.PerformanceClassProvider;
import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationInitCommand_MembersInjector implements MembersInjector<ApplicationInitCommand> {
  // The provider fields must be set before injectMembers runs. Each call builds new Lazy wrappers,
  // so two commands injected from the same providers cache their resolved values separately.
  public Provider<IAppSettingsGateway> appSettingsGatewayProvider;

  public Provider<IAppPerformanceMonitor> performanceMonitorProvider;

  public Provider<PerformanceClassProvider> performanceClassProviderProvider;

  public Provider<IPerformanceTracer> tracerProvider;

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ApplicationInitCommand.appSettingsGateway")
  public static void injectAppSettingsGateway(ApplicationInitCommand instance,
      Lazy<IAppSettingsGateway> appSettingsGateway) {
    instance.appSettingsGateway = appSettingsGateway;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ApplicationInitCommand.performanceMonitor")
  public static void injectPerformanceMonitor(ApplicationInitCommand instance,
      Lazy<IAppPerformanceMonitor> performanceMonitor) {
    instance.performanceMonitor = performanceMonitor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ApplicationInitCommand.performanceClassProvider")
  public static void injectPerformanceClassProvider(ApplicationInitCommand instance,
      Lazy<PerformanceClassProvider> performanceClassProvider) {
    instance.performanceClassProvider = performanceClassProvider;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ApplicationInitCommand.tracer")
  public static void injectTracer(ApplicationInitCommand instance,
      Lazy<IPerformanceTracer> tracer) {
    instance.tracer = tracer;
  }

  // The four setters run in a fixed order, but since nothing is resolved here the order does not
  // affect when dependencies are created. The first get() on a field does that, and later calls
  // return the cached instance.
  @Override
  public void injectMembers(ApplicationInitCommand instance) {
    injectAppSettingsGateway(instance, DoubleCheck.lazy(appSettingsGatewayProvider));
    injectPerformanceMonitor(instance, DoubleCheck.lazy(performanceMonitorProvider));
    injectPerformanceClassProvider(instance, DoubleCheck.lazy(performanceClassProviderProvider));
    injectTracer(instance, DoubleCheck.lazy(tracerProvider));
  }
}
