/*
 * Dagger factory for the WambaStatistics binding: get() asks its provider for a
 * WambaStatisticsClientCreator and hands it to ApiModule.provideWambaStatisticsClient, refusing a
 * null result.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.WambaStatistics;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.WambaStatisticsClientCreator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideWambaStatisticsClientFactory implements Factory<WambaStatistics> {
  public final ApiModule module;

  /**
   * The creator is fetched from this provider on each get() call, not when the factory is
   * constructed.
   */
  public final Provider<WambaStatisticsClientCreator> creatorProvider;

  public ApiModule_ProvideWambaStatisticsClientFactory(
      ApiModule module, Provider<WambaStatisticsClientCreator> creatorProvider) {
    this.module = module;
    this.creatorProvider = creatorProvider;
  }

  /**
   * Builds a fresh client on every call. The factory holds no cached instance, so sharing depends
   * on the caller keeping one.
   */
  @Override
  public WambaStatistics get() {
    return proxyProvideWambaStatisticsClient(module, creatorProvider.get());
  }

  /**
   * Only wraps the constructor, and stores whatever module and provider it is given.
   */
  public static ApiModule_ProvideWambaStatisticsClientFactory create(
      ApiModule module, Provider<WambaStatisticsClientCreator> creatorProvider) {
    return new ApiModule_ProvideWambaStatisticsClientFactory(module, creatorProvider);
  }

  /**
   * Static so it can run with a creator already in hand. checkNotNullFromProvides throws
   * NullPointerException when the provides method returns null.
   */
  public static WambaStatistics proxyProvideWambaStatisticsClient(ApiModule instance, WambaStatisticsClientCreator creator) {
    return Preconditions.checkNotNullFromProvides(instance.provideWambaStatisticsClient(creator));
  }
}
