/*
 * Supplies GeoRepositoryImpl from a single Api6 provider: get() resolves Api6 at call time and
 * passes it to newInstance, while create only wraps the provider.
 */
package ru.lorrevio.client.repository_module.geo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

/**
 * The singleton mark is metadata only, and two get() calls here yield two distinct repositories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoRepositoryImpl_Factory implements Factory<GeoRepositoryImpl> {
  public final Provider<Api6> api6Provider;

  public GeoRepositoryImpl_Factory(Provider<Api6> api6Provider) {
    this.api6Provider = api6Provider;
  }

  @Override
  public GeoRepositoryImpl get() {
    return newInstance(api6Provider.get());
  }

  public static GeoRepositoryImpl_Factory create(Provider<Api6> api6Provider) {
    return new GeoRepositoryImpl_Factory(api6Provider);
  }

  // Callers that already hold an Api6 can build a repository directly through this method,
  // skipping the provider.
  public static GeoRepositoryImpl newInstance(Api6 api6) {
    return new GeoRepositoryImpl(api6);
  }
}
