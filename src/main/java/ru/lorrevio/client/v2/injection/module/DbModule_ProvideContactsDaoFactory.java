/*
 * Exposes ContactsDao for injection by asking DbModule.provideContactsDao for it, using the
 * MambaRoomDatabase delivered by databaseProvider. The database is requested inside get(), so
 * obtaining the DAO forces the database to be resolved first. The DAO itself is not stored, and
 * the Singleton scope metadata signals that an outer holder is expected to reuse it.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.db_module.MambaRoomDatabase;
import ru.lorrevio.client.db_module.contacts.ContactsDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideContactsDaoFactory implements Factory<ContactsDao> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideContactsDaoFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContactsDao get() {
    return proxyProvideContactsDao(module, databaseProvider.get());
  }

  public static DbModule_ProvideContactsDaoFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideContactsDaoFactory(module, databaseProvider);
  }

  public static ContactsDao proxyProvideContactsDao(DbModule instance,
      MambaRoomDatabase database) {
    // Guards against a null DAO: Preconditions throws NullPointerException rather than returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsDao(database));
  }
}
