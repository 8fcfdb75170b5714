/*
 * Supplies an AudioManager to the dependency graph by asking ApplicationModule for one, using a
 * Context pulled from contextProvider at each request, and rejecting a null result.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata here, and the factory keeps no instance, so each
 * get() calls the module again unless the component caches the result.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAudioManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManagerChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAudioManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAudioManagerFactory(module, contextProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null from provideAudioManager makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static AudioManager provideAudioManagerChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(context));
  }
}
