/*
 * Dagger factory for TnsCounterClientCreator, which needs no dependencies. create always returns
 * the one shared factory held in InstanceHolder, while get and newInstance build a new creator on
 * every call.
 */
package ru.lorrevio.client.v2.network.api.retrofit.client.creator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TnsCounterClientCreator_Factory implements Factory<TnsCounterClientCreator> {
  @Override
  public TnsCounterClientCreator get() {
    return newInstance();
  }

  public static TnsCounterClientCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TnsCounterClientCreator newInstance() {
    return new TnsCounterClientCreator();
  }

  /**
   * The nested class is loaded on first use of INSTANCE, so the shared factory is created lazily
   * and only once.
   */
  public static final class InstanceHolder {
    static final TnsCounterClientCreator_Factory INSTANCE = new TnsCounterClientCreator_Factory();

    private InstanceHolder() {}
  }
}
