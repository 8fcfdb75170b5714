/*
 * Dagger factory for the Api5 binding: get() pulls an Api5ClientCreator from its provider and runs
 * ApiModule.provideApi5 through a static proxy that rejects null.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.Api5ClientCreator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideApi5Factory implements Factory<Api5> {
  public final ApiModule module;

  /**
   * Resolved lazily: the creator is requested from this provider on every get(), not when the
   * factory is made.
   */
  public final Provider<Api5ClientCreator> creatorProvider;

  public ApiModule_ProvideApi5Factory(
      ApiModule module, Provider<Api5ClientCreator> creatorProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
  }

  /**
   * Nothing is cached here. Each call builds a new client, so a single shared instance exists only
   * if the caller keeps the result.
   */
  @Override
  public Api5 get() {
    return proxyProvideApi5(module, creatorProvider.get());
  }

  public static ApiModule_ProvideApi5Factory create(
      ApiModule module, Provider<Api5ClientCreator> creatorProvider) {
    return new ApiModule_ProvideApi5Factory(module, creatorProvider);
  }

  public static Api5 proxyProvideApi5(ApiModule instance, Api5ClientCreator creator) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi5(creator));
  }
}
