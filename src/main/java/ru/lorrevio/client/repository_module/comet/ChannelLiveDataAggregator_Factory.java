/*
 * Constructs ChannelLiveDataAggregator from a single CometChannelDataNetworkSource, which is
 * resolved from the stored provider each time get() runs.
 */
package ru.lorrevio.client.repository_module.comet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.comet.CometChannelDataNetworkSource;

/**
 * Although the Singleton scope is recorded, get() keeps no reference to earlier results and
 * returns a new aggregator on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChannelLiveDataAggregator_Factory implements Factory<ChannelLiveDataAggregator> {
  public final Provider<CometChannelDataNetworkSource> sourceProvider;

  public ChannelLiveDataAggregator_Factory(
      Provider<CometChannelDataNetworkSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ChannelLiveDataAggregator get() {
    return newInstance(sourceProvider.get());
  }

  public static ChannelLiveDataAggregator_Factory create(
      Provider<CometChannelDataNetworkSource> sourceProvider) {
    return new ChannelLiveDataAggregator_Factory(sourceProvider);
  }

  /**
   * newInstance lets callers pass the network source directly and skip the provider; get() ends in
   * this same call.
   */
  public static ChannelLiveDataAggregator newInstance(CometChannelDataNetworkSource source) {
    return new ChannelLiveDataAggregator(source);
  }
}
