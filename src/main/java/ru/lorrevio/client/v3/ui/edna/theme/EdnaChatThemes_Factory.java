/*
 * Builds EdnaChatThemes objects: get() takes a Context from contextProvider and passes it to
 * newInstance, which calls the constructor, so every get() call returns a new instance built on
 * whatever Context the provider hands back.
 */
package ru.lorrevio.client.v3.ui.edna.theme;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EdnaChatThemes_Factory implements Factory<EdnaChatThemes> {
  public Provider<Context> contextProvider;

  @Override
  public EdnaChatThemes get() {
    return newInstance(contextProvider.get());
  }

  public static EdnaChatThemes newInstance(Context context) {
    return new EdnaChatThemes(context);
  }
}
