/*
 * Provides a ShortcutManager that needs two inputs: get() resolves a Context and a Scopes from
 * their providers, then passes both to ApplicationModule.provideShortcutManager and returns the
 * result only if it is non-null.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;
import ru.lorrevio.client.v2.shortcut.ShortcutManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideShortcutManagerFactory implements Factory<ShortcutManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  /**
   * Second dependency, resolved on each get() call just like the Context.
   */
  public final Provider<Scopes> scopesProvider;

  public ApplicationModule_ProvideShortcutManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopesProvider = scopesProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Context provider runs before the Scopes
   * provider, and an exception in the first keeps the second from running.
   */
  @Override
  public ShortcutManager get() {
    return provideShortcutManagerChecked(module, contextProvider.get(), scopesProvider.get());
  }

  public static ApplicationModule_ProvideShortcutManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Scopes> scopesProvider) {
    return new ApplicationModule_ProvideShortcutManagerFactory(module, contextProvider, scopesProvider);
  }

  /**
   * Argument order matches the module method, context then scopes; the returned ShortcutManager is
   * null-checked before being handed out.
   */
  public static ShortcutManager provideShortcutManagerChecked(ApplicationModule instance,
      Context context, Scopes scopes) {
    return Preconditions.checkNotNullFromProvides(instance.provideShortcutManager(context, scopes));
  }
}
