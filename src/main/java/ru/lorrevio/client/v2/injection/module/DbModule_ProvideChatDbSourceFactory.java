/*
 * Provides ChatDbSource by combining the DbModule with a MambaRoomDatabase obtained lazily through
 * databaseProvider. The static proxy method holds the actual construction, so it can also be
 * called with a ready database and module. get() just resolves the database first and delegates to
 * it.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.chat.ChatDbSource;
import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideChatDbSourceFactory implements Factory<ChatDbSource> {
  public final DbModule module;

  public final Provider<MambaRoomDatabase> databaseProvider;

  public DbModule_ProvideChatDbSourceFactory(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatDbSource get() {
    // Each call resolves the database and invokes the module again. Single-instance behaviour
    // depends on the Singleton-scoped wrapper, not on this class.
    return proxyProvideChatDbSource(module, databaseProvider.get());
  }

  public static DbModule_ProvideChatDbSourceFactory create(DbModule module,
      Provider<MambaRoomDatabase> databaseProvider) {
    return new DbModule_ProvideChatDbSourceFactory(module, databaseProvider);
  }

  public static ChatDbSource proxyProvideChatDbSource(DbModule instance,
      MambaRoomDatabase database) {
    // Rejects a null return with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatDbSource(database));
  }
}
