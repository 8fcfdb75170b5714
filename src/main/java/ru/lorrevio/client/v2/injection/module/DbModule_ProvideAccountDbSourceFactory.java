/*
 * Supplies AccountDbSource objects for injection by passing the MambaRoomDatabase from
 * databaseProvider to DbModule.provideAccountDbSource. The factory keeps no instance of its own.
 * Each get() asks the provider for the database and calls the module method again, so reusing one
 * instance falls to whatever wraps this factory, as the Singleton scope metadata declares.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.account.AccountDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideAccountDbSourceFactory implements Factory<AccountDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideAccountDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountDbSource get() {
    // The database is fetched on every call rather than held, so this factory always works with
    // whatever instance the database provider currently returns.
    return proxyProvideAccountDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideAccountDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideAccountDbSourceFactory(module, databaseProvider);
  }

  public static AccountDbSource proxyProvideAccountDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null source.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDbSource(database));
  }
}
