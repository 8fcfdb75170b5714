/*
 * Dagger-generated injector that fills an AnalyticsInitCommand's analytics-manager and
 * performance-tracer fields. injectMembers wraps each stored Provider in DoubleCheck.lazy and
 * hands the result to a static setter that assigns the command's field directly. As a result, the
 * command holds Lazy handles, and no manager or tracer is obtained until the command first calls
 * get on them.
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
public final class AnalyticsInitCommand_MembersInjector implements MembersInjector<AnalyticsInitCommand> {
  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<IPerformanceTracer> tracerProvider;

  @Override
  public void injectMembers(AnalyticsInitCommand instance) {
    // Each wrapper caches the first value it gets, so repeated get calls on one command return the
    // same instance, while each injection creates fresh wrappers.
    injectMAnalyticsManager(instance, DoubleCheck.lazy(analyticsManagerProvider));
    injectTracer(instance, DoubleCheck.lazy(tracerProvider));
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.statistics.AnalyticsInitCommand.mAnalyticsManager")
  public static void injectMAnalyticsManager(AnalyticsInitCommand instance,
      Lazy<AnalyticsManager> mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.statistics.AnalyticsInitCommand.tracer")
  public static void injectTracer(AnalyticsInitCommand instance,
      Lazy<IPerformanceTracer> tracer) {
    instance.tracer = tracer;
  }
}
