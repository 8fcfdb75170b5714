/*
 * Dagger factory for the Api6 binding, built the same way as the Api5 one: it takes a creator from
 * its provider and runs ApiModule.provideApi6, rejecting null.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.Api6ClientCreator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideApi6Factory implements Factory<Api6> {
  public final ApiModule module;

  public final Provider<Api6ClientCreator> creatorProvider;

  /**
   * Stores the module and the provider without calling either, so making the factory sets up no
   * client.
   */
  public ApiModule_ProvideApi6Factory(
      ApiModule module, Provider<Api6ClientCreator> creatorProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
  }

  @Override
  public Api6 get() {
    return proxyProvideApi6(module, creatorProvider.get());
  }

  public static ApiModule_ProvideApi6Factory create(
      ApiModule module, Provider<Api6ClientCreator> creatorProvider) {
    return new ApiModule_ProvideApi6Factory(module, creatorProvider);
  }

  /**
   * Static so that generated code can call the provides method with a creator it already holds.
   * checkNotNullFromProvides throws NullPointerException when provideApi6 returns null.
   */
  public static Api6 proxyProvideApi6(ApiModule instance, Api6ClientCreator creator) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi6(creator));
  }
}
