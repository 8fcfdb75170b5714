/*
 * Turns a MambaRoomDatabase into a ContactRequestDbSource through
 * DbModule.provideContactRequestDbSource. The constructor stores the module and a database
 * provider. get() resolves the provider at call time and routes through the static proxy, which
 * can also be invoked directly when the caller already holds a database. Nothing is cached, so
 * repeated get() calls repeat the module call.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.contacts.request.ContactRequestDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideContactRequestDbSourceFactory implements Factory<ContactRequestDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideContactRequestDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContactRequestDbSource get() {
    return proxyProvideContactRequestDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideContactRequestDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideContactRequestDbSourceFactory(module, databaseProvider);
  }

  public static ContactRequestDbSource proxyProvideContactRequestDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // A null from the module method fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContactRequestDbSource(database));
  }
}
