/*
 * Creates the MambaRoomDatabase from an Android Context via DbModule.provideMambaDatabase. Every
 * other DbModule factory here takes a Provider<MambaRoomDatabase>, so this binding feeds all of
 * them. This factory calls the module on every get(), so having one shared database depends on the
 * scoped wrapper that the Singleton metadata declares.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.db_module.MambaRoomDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DbModule_ProvideMambaDatabaseFactory implements Factory<MambaRoomDatabase> {
  public final DbModule module;

  public final Provider<Context> contextProvider;

  public DbModule_ProvideMambaDatabaseFactory(DbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MambaRoomDatabase get() {
    // The context is resolved only at the moment the database is requested, not when the factory
    // is built.
    return proxyProvideMambaDatabase(module, contextProvider.get());
  }

  public static DbModule_ProvideMambaDatabaseFactory create(DbModule module,
      Provider<Context> contextProvider) {
    return new DbModule_ProvideMambaDatabaseFactory(module, contextProvider);
  }

  public static MambaRoomDatabase proxyProvideMambaDatabase(DbModule instance, Context context) {
    // A null database from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMambaDatabase(context));
  }
}
