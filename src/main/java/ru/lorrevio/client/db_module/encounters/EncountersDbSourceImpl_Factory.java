/*
 * Dagger factory for EncountersDbSourceImpl, which needs two dependencies: an EncountersDao and an
 * EncountersCardsMapper. create stores one provider for each. get resolves both, in that order,
 * and passes them to newInstance, which calls the constructor with the same argument order. The
 * Singleton scope is recorded only as metadata, and this class builds a new source on every get.
 */
package ru.lorrevio.client.db_module.encounters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v3.mvp.encounters.EncountersCardsMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EncountersDbSourceImpl_Factory implements Factory<EncountersDbSourceImpl> {
  private final Provider<EncountersDao> encountersDaoProvider;

  // Supplies the mapper, which is resolved after the DAO on every get call.
  private final Provider<EncountersCardsMapper> mapperProvider;

  private EncountersDbSourceImpl_Factory(Provider<EncountersDao> encountersDaoProvider,
      Provider<EncountersCardsMapper> mapperProvider) {
    this.encountersDaoProvider = encountersDaoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EncountersDbSourceImpl get() {
    // The argument order must match the constructor: DAO first, then mapper.
    return newInstance(encountersDaoProvider.get(), mapperProvider.get());
  }

  public static EncountersDbSourceImpl_Factory create(
      Provider<EncountersDao> encountersDaoProvider,
      Provider<EncountersCardsMapper> mapperProvider) {
    return new EncountersDbSourceImpl_Factory(encountersDaoProvider, mapperProvider);
  }

  // Builds the source straight from ready-made dependencies, skipping provider lookup.
  public static EncountersDbSourceImpl newInstance(EncountersDao encountersDao,
      EncountersCardsMapper mapper) {
    return new EncountersDbSourceImpl(encountersDao, mapper);
  }
}
