/*
 * Builds ProprietarySoftInformationImpl objects for Dagger from a Context and a performance
 * tracer. Both providers are fixed when the factory is constructed. Each get() asks both providers
 * for a value and passes them to newInstance, which calls the constructor. Every call therefore
 * yields a new object unless a scope around the factory caches it.
 */
package ru.lorrevio.client.store;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.analytics.IPerformanceTracer;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProprietarySoftInformationImpl_Factory implements Factory<ProprietarySoftInformationImpl> {
  public final Provider<Context> contextProvider;

  public final Provider<IPerformanceTracer> performanceTracerProvider;

  public ProprietarySoftInformationImpl_Factory(Provider<Context> contextProvider,
      Provider<IPerformanceTracer> performanceTracerProvider) {
    this.contextProvider = contextProvider;
    this.performanceTracerProvider = performanceTracerProvider;
  }

  @Override
  public ProprietarySoftInformationImpl get() {
    // The Context is fetched before the tracer, so their providers run in that order.
    return newInstance(contextProvider.get(), performanceTracerProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the two providers and reads neither.
   */
  public static ProprietarySoftInformationImpl_Factory create(
      Provider<Context> contextProvider, Provider<IPerformanceTracer> performanceTracerProvider) {
    return new ProprietarySoftInformationImpl_Factory(contextProvider, performanceTracerProvider);
  }

  /**
   * Proxies {@link ProprietarySoftInformationImpl#ProprietarySoftInformationImpl(Context, IPerformanceTracer)}.
   */
  public static ProprietarySoftInformationImpl newInstance(Context context,
      IPerformanceTracer performanceTracer) {
    // Callers that already hold a Context and tracer can use this directly and skip the providers.
    return new ProprietarySoftInformationImpl(context, performanceTracer);
  }
}
