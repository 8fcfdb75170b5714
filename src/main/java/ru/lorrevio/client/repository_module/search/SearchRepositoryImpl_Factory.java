/*
 * Supplies SearchRepositoryImpl, whose only input is the Api6 client, read from its provider on
 * each get() call.
 */
package ru.lorrevio.client.repository_module.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  public final Provider<Api6> api6Provider;

  public SearchRepositoryImpl_Factory(Provider<Api6> api6Provider) {
    this.api6Provider = api6Provider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // A fresh repository per call; any reuse comes from the Singleton scope recorded above.
    return newInstance(api6Provider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<Api6> api6Provider) {
    return new SearchRepositoryImpl_Factory(api6Provider);
  }

  public static SearchRepositoryImpl newInstance(Api6 api6) {
    return new SearchRepositoryImpl(api6);
  }
}
