/*
 * Delivers NoticeTimeoutDbSource by calling DbModule.provideNoticeTimeoutDbSource with the
 * database taken from databaseProvider. Splitting the work between get() and the static proxy lets
 * the construction step run either through the provider chain or with an already resolved
 * database. Because get() does no caching, every call re-enters the module unless a
 * Singleton-scoped wrapper sits in front.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideNoticeTimeoutDbSourceFactory implements Factory<NoticeTimeoutDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideNoticeTimeoutDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NoticeTimeoutDbSource get() {
    return proxyProvideNoticeTimeoutDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideNoticeTimeoutDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideNoticeTimeoutDbSourceFactory(module, databaseProvider);
  }

  public static NoticeTimeoutDbSource proxyProvideNoticeTimeoutDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // Null is refused with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNoticeTimeoutDbSource(database));
  }
}
