/*
 * Builds SearchResultMapper objects, which need no dependencies. create hands out one shared
 * factory, while get and newInstance make a new mapper on every call.
 */
package ru.lorrevio.client.v3.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultMapper_Factory implements Factory<SearchResultMapper> {
  @Override
  public SearchResultMapper get() {
    return newInstance();
  }

  public static SearchResultMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultMapper newInstance() {
    return new SearchResultMapper();
  }

  /**
   * The JVM initializes this holder on first use, so INSTANCE is created once and then returned by
   * every create call.
   */
  public static final class InstanceHolder {
    public static final SearchResultMapper_Factory INSTANCE = new SearchResultMapper_Factory();
  }
}
