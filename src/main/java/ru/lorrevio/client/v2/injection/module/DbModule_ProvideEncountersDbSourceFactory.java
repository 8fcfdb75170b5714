/*
 * Produces EncountersDbSource from two dependencies, a MambaRoomDatabase and an
 * EncountersCardsMapper, which the DbModule method receives together. get() resolves both
 * providers in that order, the database first and then the mapper, and passes them to the static
 * proxy. The proxy performs the module call and the null check. Unlike the single-provider
 * factories beside it, this one needs a second provider, so create() and the constructor take
 * three arguments: the module, the database provider, then the mapper provider.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.encounters.EncountersDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;
import ru.lorrevio.client.v3.mvp.encounters.EncountersCardsMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideEncountersDbSourceFactory implements Factory<EncountersDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  // Supplies the mapper handed to provideEncountersDbSource alongside the database. It is resolved
  // anew on every get().
  public final Provider<EncountersCardsMapper> cardsMapperProvider;

  public DbModule_ProvideEncountersDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider,
      Provider<EncountersCardsMapper> cardsMapperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.cardsMapperProvider = cardsMapperProvider;
  }

  @Override
  public EncountersDbSource get() {
    return proxyProvideEncountersDbSource(module, databaseProvider.get(), cardsMapperProvider.get());
  }

  public static DbModule_ProvideEncountersDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider,
      Provider<EncountersCardsMapper> cardsMapperProvider) {
    return new DbModule_ProvideEncountersDbSourceFactory(module, databaseProvider, cardsMapperProvider);
  }

  public static EncountersDbSource proxyProvideEncountersDbSource(DbModule instance,
      MambaRoomDatabase database, EncountersCardsMapper cardsMapper) {
    // Throws NullPointerException if provideEncountersDbSource returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEncountersDbSource(database, cardsMapper));
  }
}
