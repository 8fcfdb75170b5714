/*
 * Builds RegistrationFiltersDbSource for the object graph from a DbModule and a lazily resolved
 * MambaRoomDatabase. The constructor and create() only store those two references. get() asks
 * databaseProvider for the database and hands it to the static proxy, which calls
 * provideRegistrationFiltersDbSource and checks the result. No instance is kept here, so each
 * get() yields whatever the module method returns that time.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.registration.RegistrationFiltersDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideRegistrationFiltersDbSourceFactory implements Factory<RegistrationFiltersDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideRegistrationFiltersDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RegistrationFiltersDbSource get() {
    return proxyProvideRegistrationFiltersDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideRegistrationFiltersDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideRegistrationFiltersDbSourceFactory(module, databaseProvider);
  }

  public static RegistrationFiltersDbSource proxyProvideRegistrationFiltersDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // A null return stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationFiltersDbSource(database));
  }
}
