/*
 * Turns a Context from contextProvider into a Resources binding via
 * ApplicationModule.provideResources, with a fresh lookup on every get() call and a null result
 * refused.
 */
package ru.lorrevio.client.v2.injection.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  /**
   * Only stores references; neither the module nor the provider is called until get() runs.
   */
  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResourcesChecked(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  /**
   * Static form of get() for callers that already hold a Context; a null Resources becomes a
   * NullPointerException.
   */
  public static Resources provideResourcesChecked(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
