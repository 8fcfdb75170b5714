/*
 * Supplies SharedContactDbSource to injection sites by feeding the MambaRoomDatabase from
 * databaseProvider into DbModule.provideSharedContactDbSource. Work is deferred until get():
 * construction only records the module and provider, so the database is not touched while the
 * graph is wired. Each get() repeats the module call because nothing is cached here, which leaves
 * single-instance reuse to the Singleton scoping.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.sharing.SharedContactDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideSharedContactDbSourceFactory implements Factory<SharedContactDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideSharedContactDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SharedContactDbSource get() {
    return proxyProvideSharedContactDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideSharedContactDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideSharedContactDbSourceFactory(module, databaseProvider);
  }

  public static SharedContactDbSource proxyProvideSharedContactDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // Refuses null with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedContactDbSource(database));
  }
}
