/*
 * Produces SearchResultDbSourceImpl objects for injection. create wraps a provider of
 * SearchResultDao; each get asks that provider for a DAO and passes it to newInstance, which runs
 * the constructor. Nothing is cached, so every get call yields a distinct source object.
 */
package ru.lorrevio.client.db_module.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultDbSourceImpl_Factory implements Factory<SearchResultDbSourceImpl> {
  private final Provider<SearchResultDao> daoProvider;

  private SearchResultDbSourceImpl_Factory(Provider<SearchResultDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SearchResultDbSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static SearchResultDbSourceImpl_Factory create(Provider<SearchResultDao> daoProvider) {
    return new SearchResultDbSourceImpl_Factory(daoProvider);
  }

  // This static entry point builds the source directly from an already resolved DAO, skipping the
  // provider.
  public static SearchResultDbSourceImpl newInstance(SearchResultDao dao) {
    return new SearchResultDbSourceImpl(dao);
  }
}
