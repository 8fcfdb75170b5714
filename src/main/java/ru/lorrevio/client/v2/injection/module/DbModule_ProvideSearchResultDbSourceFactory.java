/*
 * Provides SearchResultDbSource. get() resolves a MambaRoomDatabase through databaseProvider and
 * passes it, with the stored DbModule, to provideSearchResultDbSource via the static proxy, while
 * create() builds the factory from a module and a provider. Results are not memoized, so sharing
 * one SearchResultDbSource across the app depends on the Singleton-scoped wrapper that the scope
 * metadata declares.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.search.SearchResultDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideSearchResultDbSourceFactory implements Factory<SearchResultDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideSearchResultDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchResultDbSource get() {
    return proxyProvideSearchResultDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideSearchResultDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideSearchResultDbSourceFactory(module, databaseProvider);
  }

  public static SearchResultDbSource proxyProvideSearchResultDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // NullPointerException is thrown for a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchResultDbSource(database));
  }
}
