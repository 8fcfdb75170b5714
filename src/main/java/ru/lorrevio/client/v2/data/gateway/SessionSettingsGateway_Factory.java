/*
 * Supplies SessionSettingsGateway instances to Dagger from two providers, a session settings local
 * source and an AbTest local source. Both are resolved on each get() and handed to the constructor
 * in that order.
 */
package ru.lorrevio.client.v2.data.gateway;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.source.local.account.IAbTestLocalSource;
import ru.lorrevio.client.v2.data.source.local.account.ISessionSettingsLocalSource;

/**
 * Singleton appears only as scope metadata; nothing in this class stores the built gateway.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionSettingsGateway_Factory implements Factory<SessionSettingsGateway> {
  public final Provider<ISessionSettingsLocalSource> sessionSettingsLocalSourceProvider;

  public final Provider<IAbTestLocalSource> abTestLocalSourceProvider;

  public SessionSettingsGateway_Factory(Provider<ISessionSettingsLocalSource> sessionSettingsLocalSourceProvider,
      Provider<IAbTestLocalSource> abTestLocalSourceProvider) {
    this.sessionSettingsLocalSourceProvider = sessionSettingsLocalSourceProvider;
    this.abTestLocalSourceProvider = abTestLocalSourceProvider;
  }

  @Override
  public SessionSettingsGateway get() {
    // Each call queries both providers once, session settings first, and returns a new gateway. An
    // exception from either provider propagates, and no gateway is built.
    return newInstance(sessionSettingsLocalSourceProvider.get(), abTestLocalSourceProvider.get());
  }

  public static SessionSettingsGateway_Factory create(Provider<ISessionSettingsLocalSource> sessionSettingsLocalSourceProvider, Provider<IAbTestLocalSource> abTestLocalSourceProvider) {
    return new SessionSettingsGateway_Factory(sessionSettingsLocalSourceProvider, abTestLocalSourceProvider);
  }

  /**
   * Static construction from already-resolved sources, shared with get().
   */
  public static SessionSettingsGateway newInstance(ISessionSettingsLocalSource sessionSettingsLocalSource, IAbTestLocalSource abTestLocalSource) {
    return new SessionSettingsGateway(sessionSettingsLocalSource, abTestLocalSource);
  }
}
