/*
 * Hands out a LocationManager obtained from ApplicationModule.provideLocationManager, feeding it
 * the Context that contextProvider yields when get() runs and rejecting a null value.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  /**
   * Module instance used by every get() call; its provideLocationManager method does the actual
   * work.
   */
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocationManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManagerChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLocationManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationManagerFactory(module, contextProvider);
  }

  /**
   * Unlike get(), takes an already resolved Context, so code holding a Context can reuse the same
   * null-checked path without a Provider.
   */
  public static LocationManager provideLocationManagerChecked(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
