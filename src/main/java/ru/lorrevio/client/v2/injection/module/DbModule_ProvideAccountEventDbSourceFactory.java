/*
 * Builds the AccountEventDbSource binding. get() pulls a MambaRoomDatabase from databaseProvider
 * and hands it, with the stored DbModule, to provideAccountEventDbSource. create() and the
 * constructor only capture the two collaborators, so nothing is built until get() runs. No result
 * is cached here, so the Singleton scope metadata relies on an outer holder to keep one instance.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.event.AccountEventDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideAccountEventDbSourceFactory implements Factory<AccountEventDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideAccountEventDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountEventDbSource get() {
    return proxyProvideAccountEventDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideAccountEventDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideAccountEventDbSourceFactory(module, databaseProvider);
  }

  public static AccountEventDbSource proxyProvideAccountEventDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // A null result from provideAccountEventDbSource becomes a NullPointerException here instead
    // of passing into the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountEventDbSource(database));
  }
}
