/*
 * Dagger factory that builds a ShortcutManager from a Context and a Scopes object. Each get call
 * reads both providers and constructs a new instance through the static newShortcutManager.
 */
package ru.lorrevio.client.v2.shortcut;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortcutManager_Factory implements Factory<ShortcutManager> {
  public Provider<Context> contextProvider;

  public Provider<Scopes> scopesProvider;

  public static ShortcutManager newShortcutManager(Context context, Scopes scopes) {
    return new ShortcutManager(context, scopes);
  }

  @Override
  public ShortcutManager get() {
    // Both provider fields are read here and no constructor sets them, so they must be assigned
    // before get is called.
    return newShortcutManager(contextProvider.get(), scopesProvider.get());
  }
}
