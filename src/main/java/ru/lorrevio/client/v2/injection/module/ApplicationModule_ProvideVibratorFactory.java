/*
 * Supplies a Vibrator by calling ApplicationModule.provideVibrator with the Context that
 * contextProvider yields on each get(), and rejects a null return.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope appears only as metadata; this class calls the module again every time get() is
 * invoked.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideVibratorFactory implements Factory<Vibrator> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideVibratorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    return provideVibratorChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideVibratorFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideVibratorFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module yields null, so no null
   * Vibrator reaches dependents.
   */
  public static Vibrator provideVibratorChecked(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideVibrator(context));
  }
}
