/*
 * Builds CometLiveDataProvider from three pieces: a channel name source, a
 * ChannelLiveDataAggregator and a channel info repository. The aggregator is the same type that
 * ChannelLiveDataAggregator_Factory constructs from a comet network source. Each get() resolves
 * all three providers and passes the values to newInstance.
 */
package ru.lorrevio.client.repository_module.comet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelInfoRepository;
import ru.lorrevio.client.core_module.comet.CometChannelNameSource;

/**
 * Singleton is metadata only; get() constructs a new CometLiveDataProvider on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CometLiveDataProvider_Factory implements Factory<CometLiveDataProvider> {
  public final Provider<CometChannelNameSource> nameSourceProvider;

  /**
   * Unlike the other two dependencies, the aggregator type comes from this package rather than
   * from core_module.
   */
  public final Provider<ChannelLiveDataAggregator> aggregatorProvider;

  public final Provider<CometChannelInfoRepository> infoRepositoryProvider;

  public CometLiveDataProvider_Factory(Provider<CometChannelNameSource> nameSourceProvider,
      Provider<ChannelLiveDataAggregator> aggregatorProvider,
      Provider<CometChannelInfoRepository> infoRepositoryProvider) {
    this.nameSourceProvider = nameSourceProvider;
    this.aggregatorProvider = aggregatorProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public CometLiveDataProvider get() {
    // Providers resolve in the order name source, aggregator, info repository; an exception from
    // an earlier one stops the later ones from resolving and stops construction.
    return newInstance(nameSourceProvider.get(), aggregatorProvider.get(), infoRepositoryProvider.get());
  }

  public static CometLiveDataProvider_Factory create(
      Provider<CometChannelNameSource> nameSourceProvider,
      Provider<ChannelLiveDataAggregator> aggregatorProvider,
      Provider<CometChannelInfoRepository> infoRepositoryProvider) {
    return new CometLiveDataProvider_Factory(nameSourceProvider, aggregatorProvider, infoRepositoryProvider);
  }

  public static CometLiveDataProvider newInstance(CometChannelNameSource nameSource,
      ChannelLiveDataAggregator aggregator, CometChannelInfoRepository infoRepository) {
    return new CometLiveDataProvider(nameSource, aggregator, infoRepository);
  }
}
