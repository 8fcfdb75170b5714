/*
 * Builds CometChannelInfoRepositoryImpl around an IChannelInfoSource taken from the stored
 * provider; get() and newInstance both end in the same constructor call.
 */
package ru.lorrevio.client.repository_module.comet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.domain.comet.IChannelInfoSource;

/**
 * Unlike the other factories here, this one records no scope name, and get() resolves the source
 * again and constructs a new repository on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CometChannelInfoRepositoryImpl_Factory implements Factory<CometChannelInfoRepositoryImpl> {
  public final Provider<IChannelInfoSource> sourceProvider;

  public CometChannelInfoRepositoryImpl_Factory(Provider<IChannelInfoSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CometChannelInfoRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static CometChannelInfoRepositoryImpl_Factory create(
      Provider<IChannelInfoSource> sourceProvider) {
    return new CometChannelInfoRepositoryImpl_Factory(sourceProvider);
  }

  public static CometChannelInfoRepositoryImpl newInstance(IChannelInfoSource source) {
    return new CometChannelInfoRepositoryImpl(source);
  }
}
