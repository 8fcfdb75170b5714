/*
 * Supplies AppPerformanceMonitorImpl instances for Dagger; unlike the navigation factories, its
 * scope metadata is empty and records no Singleton scope. create returns the one shared factory
 * from InstanceHolder, while get and newInstance build a new monitor with no arguments each time.
 */
package ru.lorrevio.client.performance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPerformanceMonitorImpl_Factory implements Factory<AppPerformanceMonitorImpl> {
  @Override
  public AppPerformanceMonitorImpl get() {
    return newInstance();
  }

  public static AppPerformanceMonitorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppPerformanceMonitorImpl newInstance() {
    return new AppPerformanceMonitorImpl();
  }

  public static final class InstanceHolder {
    public static final AppPerformanceMonitorImpl_Factory INSTANCE = new AppPerformanceMonitorImpl_Factory();
  }
}
