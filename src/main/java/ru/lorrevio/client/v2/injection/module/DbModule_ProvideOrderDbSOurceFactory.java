/*
 * Supplies OrderDbSource by handing the MambaRoomDatabase from databaseProvider to
 * DbModule.provideOrderDbSOurce. The factory stores only its module and database provider. Each
 * get() resolves the database and calls the module again, so the Singleton scope metadata, not
 * this class, decides whether one source is shared.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.db_module.MambaRoomDatabase;
import ru.lorrevio.client.db_module.sales.OrderDbSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideOrderDbSOurceFactory implements Factory<OrderDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideOrderDbSOurceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderDbSource get() {
    // The database is resolved here, at call time, not at construction.
    return proxyProvideOrderDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideOrderDbSOurceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideOrderDbSOurceFactory(module, databaseProvider);
  }

  public static OrderDbSource proxyProvideOrderDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // Throws NullPointerException if provideOrderDbSOurce returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDbSOurce(database));
  }
}
