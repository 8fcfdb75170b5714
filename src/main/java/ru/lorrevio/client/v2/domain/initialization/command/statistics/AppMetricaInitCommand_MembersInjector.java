/*
 * Dagger-generated injector for AppMetricaInitCommand that sets its analytics-manager and
 * performance-tracer fields. injectMembers turns both stored Providers into caching Lazy handles
 * through DoubleCheck.lazy and passes them to static setters, which write the command's fields
 * directly. The command therefore resolves each dependency only on its first get call.
 */
package ru.lorrevio.client.v2.domain.initialization.command.statistics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.v2.analytics.AnalyticsManager;
import ru.lorrevio.client.v2.analytics.IPerformanceTracer;

@QualifierMetadata
@DaggerGenerated
public final class AppMetricaInitCommand_MembersInjector implements MembersInjector<AppMetricaInitCommand> {
  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<IPerformanceTracer> tracerProvider;

  @Override
  public void injectMembers(AppMetricaInitCommand instance) {
    // Both fields are set in sequence on the same instance; the wrappers are new per injection, so
    // two commands do not share cached values through them.
    injectMAnalyticsManager(instance, DoubleCheck.lazy(analyticsManagerProvider));
    injectTracer(instance, DoubleCheck.lazy(tracerProvider));
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.statistics.AppMetricaInitCommand.mAnalyticsManager")
  public static void injectMAnalyticsManager(AppMetricaInitCommand instance,
      Lazy<AnalyticsManager> mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.statistics.AppMetricaInitCommand.tracer")
  public static void injectTracer(AppMetricaInitCommand instance,
      Lazy<IPerformanceTracer> tracer) {
    instance.tracer = tracer;
  }
}
