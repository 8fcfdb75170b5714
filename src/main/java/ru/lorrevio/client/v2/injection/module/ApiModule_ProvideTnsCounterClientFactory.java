/*
 * Dagger factory for the TnsCounterClient binding: it calls ApiModule.provideTnsCounterClient with
 * a creator taken from its provider and rejects null.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.TnsCounterClient;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.TnsCounterClientCreator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideTnsCounterClientFactory implements Factory<TnsCounterClient> {
  /**
   * Unlike the sibling factories, this one has no constructor or create(). Module and
   * creatorProvider therefore start as null, and both must be assigned before get(), which
   * otherwise fails with NullPointerException.
   */
  public ApiModule module;

  public Provider<TnsCounterClientCreator> creatorProvider;

  @Override
  public TnsCounterClient get() {
    return proxyProvideTnsCounterClient(module, creatorProvider.get());
  }

  /**
   * A static, null-checking call to the provides method, usable without a factory instance.
   */
  public static TnsCounterClient proxyProvideTnsCounterClient(ApiModule instance, TnsCounterClientCreator creator) {
    return Preconditions.checkNotNullFromProvides(instance.provideTnsCounterClient(creator));
  }
}
